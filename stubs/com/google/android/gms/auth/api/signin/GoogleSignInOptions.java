package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import c.f.a.d.a.a.d.c.a_2;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google sign-in's options (sign-in is not rebuilt). r is the default sign-in; n, o, p
 * and q are the email, openid, games-lite and games scopes. d holds the scopes, e the account, f
 * whether an id token is asked for, g and h the auth-code flags, i the server client id, j the
 * hosted domain, k the extensions, l the log session id.
 */
public class GoogleSignInOptions {
    public static final Scope n = new Scope("email");
    public static final Scope o = new Scope("openid");
    public static final Scope p = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope q = new Scope("https://www.googleapis.com/auth/games");
    public static final GoogleSignInOptions r = new GoogleSignInOptions(3, new ArrayList<>(Arrays.asList(o, new Scope("profile"))),
            null, false, false, false, null, null, new HashMap<>(), null);

    public final ArrayList<Scope> d;
    public final Account e;
    public final boolean f, g, h;
    public final String i, j, l;
    public final ArrayList<a_2> k;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean forceCodeForRefreshToken, boolean serverAuthCodeRequested, String serverClientId,
                               String hostedDomain, Map<Integer, a_2> extensions, String logSessionId) {
        this.d = scopes;
        this.e = account;
        this.f = idTokenRequested;
        this.g = forceCodeForRefreshToken;
        this.h = serverAuthCodeRequested;
        this.i = serverClientId;
        this.j = hostedDomain;
        this.k = new ArrayList<>(extensions.values());
        this.l = logSessionId;
    }

    /** The extensions by their type. */
    public static Map<Integer, a_2> t(List<a_2> extensions) {
        Map<Integer, a_2> byType = new HashMap<>();
        for (a_2 extension : extensions) {
            byType.put(extension.a, extension);
        }
        return byType;
    }
}

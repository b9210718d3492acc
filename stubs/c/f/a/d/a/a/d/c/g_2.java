package c.f.a.d.a.a.d.c;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Stand-in for Google sign-in's intent helper (sign-in is not rebuilt): a is its logger, a(...)
 * the intent that asks the host's account picker for an account.
 */
public final class g_2 {
    public static final c.f.a.d.d.o.a_2 a = new c.f.a.d.d.o.a_2("GoogleSignInCommon");

    public static Intent a(Context context, GoogleSignInOptions options) {
        a.a("getSignInIntent()");
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.putExtra("serverClientId", options.i);
        return intent;
    }
}

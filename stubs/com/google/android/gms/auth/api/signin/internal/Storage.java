package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Stand-in for Google sign-in's store of the signed-in account (sign-in is not rebuilt):
 * signedInAccount is the account the picker last returned, kept in the app's storage; the picker
 * saves it with save().
 */
public class Storage {
    public GoogleSignInAccount signedInAccount;
    private final SharedPreferences store;

    private Storage(Context context) {
        store = context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
        if (store.contains("id")) {
            signedInAccount = new GoogleSignInAccount(store.getString("id", null), store.getString("idToken", null), store.getString("email", null));
        }
    }

    public static Storage getInstance(Context context) {
        // A new Storage on each call, each with its own signedInAccount; the library keeps one
        // shared instance.
        return new Storage(context);
    }

    public synchronized void save(GoogleSignInAccount account) {
        signedInAccount = account;
        store.edit().putString("id", account.id).putString("idToken", account.idToken).putString("email", account.email).apply();
    }
}

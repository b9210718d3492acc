package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.logging.Logger;

/**
 * Stand-in for Google sign-in's intent helper (sign-in is not rebuilt): getSignInIntent is the
 * intent that asks the host's account picker for an account.
 */
public final class GoogleSignInCommon {
    public static final Logger LOGGER = new Logger("GoogleSignInCommon");

    public static Intent getSignInIntent(Context context, GoogleSignInOptions options) {
        LOGGER.d("getSignInIntent()");
        // Passes on only serverClientId; the library's intent carries the full sign-in options.
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.putExtra("serverClientId", options.serverClientId);
        return intent;
    }
}

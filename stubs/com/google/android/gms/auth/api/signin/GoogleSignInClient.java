package com.google.android.gms.auth.api.signin;

import android.content.Context;

/**
 * Stand-in for the Google sign-in client (sign-in is not rebuilt): getSignInVariant() picks the
 * sign-in intent variant, 2 being the standard one that this stand-in offers;
 * INTENT_KIND_BY_VARIANT maps a variant to the kind of intent.
 */
public class GoogleSignInClient {
    public static final int[] INTENT_KIND_BY_VARIANT = {1, 2, 3};

    public final Context context;
    public final GoogleSignInOptions options;

    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public int getSignInVariant() {
        return 2;
    }
}

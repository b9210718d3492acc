package com.google.android.gms.auth.api.signin.internal;

/**
 * Stand-in for a Google sign-in options extension (sign-in is not rebuilt).
 */
public class GoogleSignInOptionsExtensionParcelable {
    public int type;
}

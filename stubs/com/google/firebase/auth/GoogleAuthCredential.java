package com.google.firebase.auth;

/**
 * Stand-in for Firebase's Google credential (sign-in is not rebuilt).
 */
public class GoogleAuthCredential {
    public final String idToken, accessToken;

    public GoogleAuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}

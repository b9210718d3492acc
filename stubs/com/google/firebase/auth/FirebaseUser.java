package com.google.firebase.auth;

import android.net.Uri;

/**
 * Stand-in for the Firebase user (sign-in is not rebuilt): getUid(), getDisplayName() and getPhotoUrl().
 */
public class FirebaseUser {
    public final String uid, name, picture;

    public FirebaseUser(String uid, String name, String picture) {
        this.uid = uid;
        this.name = name;
        this.picture = picture;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return name;
    }

    public Uri getPhotoUrl() {
        return picture == null ? null : Uri.parse(picture);
    }
}

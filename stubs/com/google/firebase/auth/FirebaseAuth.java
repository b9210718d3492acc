package com.google.firebase.auth;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for Firebase Auth (sign-in is not rebuilt). signInWithCredential reads the Google id token as a
 * JWT, whose payload's sub, name and picture make the signed-in user currentUser; a token that isn't one
 * fails the task. The user is kept in the app's storage, so it lasts across launches.
 */
public class FirebaseAuth {
    public FirebaseUser currentUser;
    private final SharedPreferences store;

    private FirebaseAuth(Context context) {
        store = context.getSharedPreferences("firebase_auth", Context.MODE_PRIVATE);
        if (store.contains("uid")) {
            currentUser = new FirebaseUser(store.getString("uid", null), store.getString("name", null), store.getString("picture", null));
        }
    }

    /**
     * Each call builds a new instance that reloads the stored user, unlike Firebase, which returns
     * one shared instance per app.
     */
    public static FirebaseAuth getInstance() {
        return new FirebaseAuth(ActivityThread.currentApplication());
    }

    public Task<Object> signInWithCredential(GoogleAuthCredential credential) {
        try {
            String payload = credential.idToken.split("\\.")[1];
            // The payload is only decoded, with no signature check and no server call, unlike
            // Firebase, which verifies the credential with its backend.
            JSONObject claims = new JSONObject(new String(Base64.decode(payload, Base64.URL_SAFE), StandardCharsets.UTF_8));
            currentUser = new FirebaseUser(claims.getString("sub"), claims.optString("name", null), claims.optString("picture", null));
            store.edit().putString("uid", currentUser.uid).putString("name", currentUser.name).putString("picture", currentUser.picture).apply();
            return Tasks.forResult(currentUser);
        } catch (Exception e) {
            return Tasks.forException(new IllegalArgumentException("The id token is not a JWT", e));
        }
    }
}

package c.f.a.d.a.a.d.c;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Stand-in for Google sign-in's store of the signed-in account (sign-in is not rebuilt): b is the
 * account the picker last returned, kept in the app's storage; the picker saves it with save().
 */
public class m {
    public GoogleSignInAccount b;
    private final SharedPreferences store;

    private m(Context context) {
        store = context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
        if (store.contains("id")) {
            b = new GoogleSignInAccount(store.getString("id", null), store.getString("idToken", null), store.getString("email", null));
        }
    }

    public static m b(Context context) {
        return new m(context);
    }

    public synchronized void save(GoogleSignInAccount account) {
        b = account;
        store.edit().putString("id", account.d).putString("idToken", account.e).putString("email", account.f).apply();
    }
}

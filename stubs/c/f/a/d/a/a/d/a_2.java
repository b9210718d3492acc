package c.f.a.d.a.a.d;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Stand-in for the Google sign-in client (sign-in is not rebuilt): a is the context, c_4 the
 * options; d() picks the sign-in intent variant, 2 being the standard one that this stand-in offers.
 */
public class a_2 {
    public final Context a;
    public final Object c_4;

    public a_2(Context context, GoogleSignInOptions options) {
        this.a = context;
        this.c_4 = options;
    }

    public int d() {
        return 2;
    }
}

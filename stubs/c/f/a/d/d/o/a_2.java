package c.f.a.d.d.o;

import android.util.Log;

/**
 * Stand-in for Play services' logger (sign-in is not rebuilt).
 */
public class a_2 {
    private final String tag;

    public a_2(String tag) {
        this.tag = tag;
    }

    public void a(String message) {
        Log.d(tag, message);
    }
}

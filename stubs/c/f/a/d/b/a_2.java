package c.f.a.d.b;

import c.f.a.d.d.m.b_2;
import c.f.a.d.l.f0;
import c.f.a.d.l.i_2;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Play services' Tasks (sign-in is not rebuilt): n a succeeded task, m a failed one,
 * o the exception of a failed status.
 */
public final class a_2 {
    public static <T> i_2<T> n(T result) {
        return new f0<>(result, null);
    }

    public static <T> i_2<T> m(Exception exception) {
        return new f0<>(null, exception);
    }

    public static b_2 o(Status status) {
        return new b_2(status);
    }
}

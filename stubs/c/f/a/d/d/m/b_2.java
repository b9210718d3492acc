package c.f.a.d.d.m;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Play services' ApiException (sign-in is not rebuilt): a failed call's status.
 */
public class b_2 extends Exception {
    public final Status status;

    public b_2(Status status) {
        super(status.a + ": sign-in failed");
        this.status = status;
    }
}

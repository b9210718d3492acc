package c.f.a.d.a.a.d;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for the Google sign-in result (sign-in is not rebuilt): d the account, c the status.
 */
public class b_2 {
    public final GoogleSignInAccount d;
    public final Status c;

    public b_2(GoogleSignInAccount account, Status status) {
        this.d = account;
        this.c = status;
    }
}

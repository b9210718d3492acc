package c.a.a.a;

import android.os.Bundle;

/**
 * Stand-in for the install referrer details (an app-store service, not rebuilt): a holds them.
 */
public class d_2 {
    public final Bundle a;

    public d_2(Bundle details) {
        this.a = details;
    }
}

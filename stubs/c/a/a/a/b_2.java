package c.a.a.a;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in for the install referrer client (an app-store service, not rebuilt). It answers OK, as
 * for an organic install from the store.
 */
public class b_2 extends a_2 {
    public static final String ORGANIC = "utm_source=google-play&utm_medium=organic";
    private final Context context;
    private boolean connected;

    public b_2(Context context) {
        this.context = context;
    }

    @Override
    public void d(c_2 listener) {
        connected = true;
        listener.a(0);
    }

    @Override
    public d_2 b() throws RemoteException {
        if (!connected) {
            throw new RemoteException("not connected");
        }
        Bundle details = new Bundle();
        details.putString("install_referrer", ORGANIC);
        details.putLong("referrer_click_timestamp_seconds", 0);
        try {
            details.putLong("install_begin_timestamp_seconds",
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime / 1000);
        } catch (PackageManager.NameNotFoundException e) {
            details.putLong("install_begin_timestamp_seconds", 0);
        }
        return new d_2(details);
    }

    @Override
    public void a() {
        connected = false;
    }
}

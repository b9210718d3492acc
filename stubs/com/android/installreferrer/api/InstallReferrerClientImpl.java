package com.android.installreferrer.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in for the install referrer client (an app-store service, not rebuilt). It answers OK, as
 * for an organic install from the store.
 */
public class InstallReferrerClientImpl extends InstallReferrerClient {
    public static final String ORGANIC = "utm_source=google-play&utm_medium=organic";
    private final Context context;
    private boolean connected;

    public InstallReferrerClientImpl(Context context) {
        this.context = context;
    }

    @Override
    public void startConnection(InstallReferrerStateListener listener) {
        // Reports 0, the OK code, at once on the caller's thread; the library's client binds to
        // the Play Store service and reports only once that connects.
        connected = true;
        listener.onInstallReferrerSetupFinished(0);
    }

    @Override
    public ReferrerDetails getInstallReferrer() throws RemoteException {
        if (!connected) {
            throw new RemoteException("not connected");
        }
        Bundle details = new Bundle();
        // A fixed organic referrer and a zero click time, whatever the store recorded.
        details.putString("install_referrer", ORGANIC);
        details.putLong("referrer_click_timestamp_seconds", 0);
        try {
            details.putLong("install_begin_timestamp_seconds",
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime / 1000);
        } catch (PackageManager.NameNotFoundException e) {
            details.putLong("install_begin_timestamp_seconds", 0);
        }
        return new ReferrerDetails(details);
    }

    @Override
    public void endConnection() {
        connected = false;
    }
}

package com.android.installreferrer.api;

/**
 * Stand-in for the install referrer state listener (an app-store service, not rebuilt).
 */
public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}

package com.android.installreferrer.api;

import android.os.RemoteException;

/**
 * Stand-in for the install referrer client (an app-store service, not rebuilt): startConnection
 * connects and reports to the listener, getInstallReferrer() gives the details, endConnection()
 * ends the connection.
 */
public abstract class InstallReferrerClient {
    public abstract void startConnection(InstallReferrerStateListener listener);

    public abstract ReferrerDetails getInstallReferrer() throws RemoteException;

    public abstract void endConnection();
}

package c.a.a.a;

import android.os.RemoteException;

/**
 * Stand-in for the install referrer client (an app-store service, not rebuilt): d connects and
 * reports to the listener, b() gives the details, a() ends the connection.
 */
public abstract class a_2 {
    public abstract void d(c_2 listener);

    public abstract d_2 b() throws RemoteException;

    public abstract void a();
}

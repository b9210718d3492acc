package c.f.a.d.l;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' task executors (sign-in is not rebuilt): a runs on the main thread.
 */
public final class k {
    public static final Executor a = new Executor() {
        @Override public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };
}

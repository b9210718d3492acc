package c.f.a.d.l;

import java.util.concurrent.Executor;

/**
 * Stand-in for a Play services task's completion listener entry (sign-in is not rebuilt): runs the
 * d_2 listener on its executor, unless cancelled first.
 */
public class u<TResult> {
    private final Executor executor;
    private d_2<TResult> listener;

    public u(Executor executor, d_2<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void a(final i_2<TResult> task) {
        executor.execute(new Runnable() {
            @Override public void run() {
                d_2<TResult> current;
                synchronized (u.this) {
                    current = listener;
                }
                if (current != null) {
                    current.a(task);
                }
            }
        });
    }

    public synchronized void cancel() {
        listener = null;
    }
}

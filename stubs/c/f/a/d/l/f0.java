package c.f.a.d.l;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play services task implementation (sign-in is not rebuilt): complete from its
 * creation. Listeners wait in b until t() notifies them.
 */
public class f0<TResult> extends i_2<TResult> {
    public final ListenerQueue<TResult> b = new ListenerQueue<>();
    private final TResult result;
    private final Exception exception;

    public f0(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    @Override
    public boolean n() {
        return exception == null;
    }

    @Override
    public Exception i() {
        return exception;
    }

    @Override
    public <X extends Throwable> TResult k(Class<X> exceptionType) throws X {
        if (exception != null) {
            if (exceptionType.isInstance(exception)) {
                throw exceptionType.cast(exception);
            }
            throw new RuntimeException(exception);
        }
        return result;
    }

    public void t() {
        b.flush(this);
    }

    public static class ListenerQueue<TResult> {
        private final List<u<TResult>> listeners = new ArrayList<>();

        public synchronized void b(u<TResult> listener) {
            listeners.add(listener);
        }

        synchronized void flush(i_2<TResult> task) {
            for (u<TResult> listener : listeners) {
                listener.a(task);
            }
            listeners.clear();
        }
    }

    /**
     * The stop callback of an activity: when it stops, the listeners in d are dropped.
     */
    public static class a_2 extends LifecycleCallback {
        public final List<WeakReference<u<?>>> d = new ArrayList<>();

        public a_2(c.f.a.d.d.m.l.i_2 fragment) {
            super(fragment);
            fragment.a("TaskOnStopCallback", this);
        }

        @Override
        public void onStop() {
            synchronized (d) {
                for (WeakReference<u<?>> reference : d) {
                    u<?> listener = reference.get();
                    if (listener != null) {
                        listener.cancel();
                    }
                }
                d.clear();
            }
        }
    }
}

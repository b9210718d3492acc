package com.google.android.gms.tasks;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play services task implementation (sign-in is not rebuilt): complete from its
 * creation. Listeners wait in listenerQueue until notifyListeners() tells them.
 */
public class TaskImpl<TResult> extends Task<TResult> {
    public final ListenerQueue<TResult> listenerQueue = new ListenerQueue<>();
    private final TResult result;
    private final Exception exception;

    public TaskImpl(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    @Override
    public boolean isSuccessful() {
        return exception == null;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        // A task made here is always complete, unlike Play services, where getResult on an
        // unfinished task throws IllegalStateException.
        if (exception != null) {
            if (exceptionType.isInstance(exception)) {
                throw exceptionType.cast(exception);
            }
            // A failure not of the given type is wrapped in a plain RuntimeException here, unlike
            // Play services, which throws RuntimeExecutionException.
            throw new RuntimeException(exception);
        }
        return result;
    }

    public void notifyListeners() {
        listenerQueue.flush(this);
    }

    public static class ListenerQueue<TResult> {
        private final List<OnCompleteCompletionListener<TResult>> listeners = new ArrayList<>();

        public synchronized void add(OnCompleteCompletionListener<TResult> listener) {
            listeners.add(listener);
        }

        synchronized void flush(Task<TResult> task) {
            for (OnCompleteCompletionListener<TResult> listener : listeners) {
                listener.onComplete(task);
            }
            listeners.clear();
        }
    }

    /**
     * The stop callback of an activity: when it stops, its listeners are dropped.
     */
    public static class TaskOnStopCallback extends LifecycleCallback {
        public final List<WeakReference<OnCompleteCompletionListener<?>>> listeners = new ArrayList<>();

        public TaskOnStopCallback(LifecycleFragment fragment) {
            super(fragment);
            fragment.addCallback("TaskOnStopCallback", this);
        }

        @Override
        public void onStop() {
            synchronized (listeners) {
                for (WeakReference<OnCompleteCompletionListener<?>> reference : listeners) {
                    OnCompleteCompletionListener<?> listener = reference.get();
                    if (listener != null) {
                        listener.cancel();
                    }
                }
                listeners.clear();
            }
        }
    }
}

package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/**
 * Stand-in for a Play services task's completion listener entry (sign-in is not rebuilt): runs the
 * OnCompleteListener on its executor, unless cancelled first.
 */
public class OnCompleteCompletionListener<TResult> {
    private final Executor executor;
    private OnCompleteListener<TResult> listener;

    public OnCompleteCompletionListener(Executor executor, OnCompleteListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void onComplete(final Task<TResult> task) {
        executor.execute(new Runnable() {
            @Override public void run() {
                OnCompleteListener<TResult> current;
                synchronized (OnCompleteCompletionListener.this) {
                    current = listener;
                }
                if (current != null) {
                    current.onComplete(task);
                }
            }
        });
    }

    public synchronized void cancel() {
        listener = null;
    }
}

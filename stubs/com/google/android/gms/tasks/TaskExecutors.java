package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' task executors (sign-in is not rebuilt).
 */
public final class TaskExecutors {
    public static final Executor MAIN_THREAD = new Executor() {
        @Override public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };
}

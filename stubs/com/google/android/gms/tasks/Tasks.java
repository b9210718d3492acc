package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' Tasks (sign-in is not rebuilt): forResult a succeeded task,
 * forException a failed one.
 */
public final class Tasks {
    public static <T> Task<T> forResult(T result) {
        return new TaskImpl<>(result, null);
    }

    public static <T> Task<T> forException(Exception exception) {
        return new TaskImpl<>(null, exception);
    }
}

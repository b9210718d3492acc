package com.google.android.gms.common.internal;

/**
 * Stand-in for Play services' Preconditions (sign-in is not rebuilt).
 */
public final class Preconditions {
    /** The string, if it is neither null nor empty. */
    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}

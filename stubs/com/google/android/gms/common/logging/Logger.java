package com.google.android.gms.common.logging;

import android.util.Log;

/**
 * Stand-in for Play services' logger (sign-in is not rebuilt).
 */
public class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void d(String message) {
        Log.d(tag, message);
    }
}

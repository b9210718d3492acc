package com.android.installreferrer.api;

import android.os.Bundle;

/**
 * Stand-in for the install referrer details (an app-store service, not rebuilt): bundle holds them.
 */
public class ReferrerDetails {
    public final Bundle bundle;

    public ReferrerDetails(Bundle details) {
        this.bundle = details;
    }
}

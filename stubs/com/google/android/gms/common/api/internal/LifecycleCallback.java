package com.google.android.gms.common.api.internal;

import android.app.Activity;

/**
 * Stand-in for Play services' activity lifecycle callback (sign-in is not rebuilt): a callback kept
 * in an activity's lifecycle fragment, told when that activity stops.
 */
public class LifecycleCallback {
    public final LifecycleFragment fragment;

    protected LifecycleCallback(LifecycleFragment fragment) {
        this.fragment = fragment;
    }

    /** The lifecycle fragment of the activity. */
    public static LifecycleFragment getFragment(Activity activity) {
        return LifecycleFragment.of(activity);
    }

    public void onStop() {
    }
}

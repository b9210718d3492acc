package com.google.android.gms.common.api.internal;

import android.app.Activity;

import c.f.a.d.d.m.l.i_2;

/**
 * Stand-in for Play services' activity lifecycle callback (sign-in is not rebuilt): a callback kept
 * in an activity's lifecycle fragment, told when that activity stops.
 */
public class LifecycleCallback {
    public final i_2 fragment;

    protected LifecycleCallback(i_2 fragment) {
        this.fragment = fragment;
    }

    /** The lifecycle fragment of the activity. */
    public static i_2 c(Activity activity) {
        return i_2.of(activity);
    }

    public void onStop() {
    }
}

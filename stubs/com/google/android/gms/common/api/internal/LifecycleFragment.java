package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for Play services' lifecycle fragment (sign-in is not rebuilt): the callbacks kept for
 * one activity by name, each told when the activity stops.
 */
public class LifecycleFragment {
    private static final Map<Activity, LifecycleFragment> fragments = new WeakHashMap<>();
    private final Map<String, LifecycleCallback> callbacks = new HashMap<>();

    public static synchronized LifecycleFragment of(final Activity activity) {
        LifecycleFragment fragment = fragments.get(activity);
        if (fragment == null) {
            final LifecycleFragment created = new LifecycleFragment();
            fragment = created;
            fragments.put(activity, created);
            // Only a stop is passed on, through an app-wide callback; the library's lifecycle
            // fragment, a headless fragment in the activity, also passes on create, start, resume,
            // save-state and destroy.
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityStopped(Activity stopped) {
                    if (stopped == activity) {
                        for (LifecycleCallback callback : created.callbacks.values()) {
                            callback.onStop();
                        }
                    }
                }
                @Override public void onActivityCreated(Activity a, Bundle b) { }
                @Override public void onActivityStarted(Activity a) { }
                @Override public void onActivityResumed(Activity a) { }
                @Override public void onActivityPaused(Activity a) { }
                @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                @Override public void onActivityDestroyed(Activity a) { }
            });
        }
        return fragment;
    }

    /** The callback kept under key, or null. */
    public <T extends LifecycleCallback> T getCallbackOrNull(String key, Class<T> type) {
        return type.cast(callbacks.get(key));
    }

    public void addCallback(String key, LifecycleCallback callback) {
        callbacks.put(key, callback);
    }
}

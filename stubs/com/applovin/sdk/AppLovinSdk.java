package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for the rewarded-video ad network's SDK (not rebuilt): nothing to set up.
 */
public class AppLovinSdk {
    /**
     * An empty body, where the SDK starts its services.
     */
    public static void initializeSdk(Context context) {
    }
}

package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

/**
 * Stand-in for the ad network's rewarded video (not rebuilt): preload readies one ad; show on a
 * ready ad calls adDisplayed, then adHidden as the viewer closes it, and uses the ad up.
 */
public class AppLovinIncentivizedInterstitial {
    private AppLovinAd readyAd;

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    /**
     * Ignores the load listener and readies an ad at once, with nothing loaded; the SDK loads one
     * and reports to that listener.
     */
    public void preload(Object loadListener) {
        readyAd = new AppLovinAd() { };
    }

    public boolean isAdReadyToDisplay() {
        return readyAd != null;
    }

    public void show(Context context, Object rewardListener, Object playbackListener, final AppLovinAdDisplayListener displayListener) {
        final AppLovinAd ad = readyAd;
        if (ad == null) {
            return;
        }
        readyAd = null;
        displayListener.adDisplayed(ad);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                displayListener.adHidden(ad);
            }
        });
    }
}

package com.applovin.sdk;

/**
 * Stand-in for the ad network's display listener (not rebuilt).
 */
public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}

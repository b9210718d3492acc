package com.applovin.sdk;

/**
 * Stand-in for a rewarded-video ad (the ad network is not rebuilt).
 */
public interface AppLovinAd {
}

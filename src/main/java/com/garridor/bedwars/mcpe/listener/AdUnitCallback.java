/*
 * Receives ad lifecycle events from an adapter, each tagged with the AdUnit it concerns.
 * Interstitial and banner events have separate methods, while onImpression is shared by both.
 */
package com.garridor.bedwars.mcpe.listener;

import com.garridor.bedwars.mcpe.entity.AdUnit;

public interface AdUnitCallback {
    void onInterstitialShown(AdUnit adUnit);
    void onInterstitialLoaded(AdUnit adUnit);
    void onInterstitialFailed(AdUnit adUnit);
    void onInterstitialClosed(AdUnit adUnit);
    void onInterstitialNotReady(AdUnit adUnit);
    void onInterstitialClicked(AdUnit adUnit);
    void onImpression(AdUnit adUnit);
    void onBannerLoaded(AdUnit adUnit);
    void onBannerFailed(AdUnit adUnit);
    void onBannerClosed(AdUnit adUnit);
    void onBannerNotReady(AdUnit adUnit);
    void onBannerClicked(AdUnit adUnit);
}

/*
 * Wraps the Facebook Ads SDK behind AdAdapter, forwarding banner and interstitial events to
 * bannerListener and interstitialListener tagged with the AdUnit. loadBanner builds a 50-dp-high
 * AdView and keeps loaded false until its onAdLoaded, and getView hands the view out only after
 * that. Unlike the AdMob and Appnext adapters, the interstitial shown event comes from the SDK's
 * onInterstitialDisplayed callback, not from showInterstitial. Listener fields need to be set
 * before loading, since the callbacks use them without a null check.
 */
package com.garridor.bedwars.mcpe.ads;

import android.app.Activity;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.garridor.bedwars.mcpe.entity.AdUnit;

/**
 * Class that utilizes the Facebook Ads SDK to return compliant Facebook banner and interstitial instances
 */

public class FacebookAdapter extends AdAdapter {

    private AdView bannerView;
    private InterstitialAd interstitialAd;

    @Override
    public void loadBanner(Activity activity, final AdUnit adUnit) {

        // Cleared before the new view is built so getView cannot return it before it loads.
        loaded = false;
        bannerView = new AdView(activity, adUnit.getPlacementId(), AdSize.BANNER_HEIGHT_50);

        bannerView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                bannerListener.onBannerFailed(adUnit);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Sets the flag getView checks; each loadBanner clears it.
                loaded = true;
                bannerListener.onBannerLoaded(adUnit);
            }

            @Override
            public void onAdClicked(Ad ad) {
                bannerListener.onBannerClicked(adUnit);
            }

            // Banner impressions reach the listener only through getView, since this callback does
            // nothing.
            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Request an ad
        bannerView.loadAd();
    }

    @Override
    public View getView(AdUnit adUnit) {
        // Returns null while not loaded, reporting not-ready instead of an impression.
        if (loaded) {
            bannerListener.onImpression(adUnit);
            return bannerView;
        } else {
            bannerListener.onBannerNotReady(adUnit);
            return null;
        }
    }

    @Override
    public void loadInterstitial(Activity activity, final AdUnit adUnit) {

        // Each call replaces the previous interstitial, so showInterstitial checks only the newest
        // one.
        interstitialAd = new InterstitialAd(activity, adUnit.getPlacementId());

        // Attached before the loadAd call below so the load result callbacks reach this listener.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                interstitialListener.onInterstitialShown(adUnit);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialListener.onInterstitialClosed(adUnit);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                interstitialListener.onInterstitialFailed(adUnit);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialListener.onInterstitialLoaded(adUnit);
            }

            @Override
            public void onAdClicked(Ad ad) {
                interstitialListener.onInterstitialClicked(adUnit);
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        interstitialAd.loadAd();

    }

    @Override
    public void showInterstitial(AdUnit adUnit) {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            // No shown event is sent here, because onInterstitialDisplayed sends it once the SDK
            // actually displays the ad.
            interstitialAd.show();
        } else {
            interstitialListener.onInterstitialNotReady(adUnit);
        }
    }
}

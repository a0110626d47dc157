/*
 * Wraps the Google Mobile Ads SDK behind AdAdapter. loadBanner builds a fresh smart-size AdView
 * and loadInterstitial a fresh InterstitialAd, each for the unit's placement id, and SDK callbacks
 * are forwarded to bannerListener or interstitialListener tagged with the same AdUnit. The loaded
 * flag ties loadBanner to getView, while showInterstitial relies on the SDK's own isLoaded check.
 * Both listener fields need to be set before loading, since the callbacks call them without a null
 * check.
 */
package com.garridor.bedwars.mcpe.ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.garridor.bedwars.mcpe.entity.AdUnit;

/**
 * Class that utilizes the Google Mobile Ads SDK to return compliant AdMob banner and interstitial instances
 */

public class AdMobAdapter extends AdAdapter {

    private AdView bannerView;
    private InterstitialAd interstitialAd;

    @Override
    public void loadBanner(Activity activity, final AdUnit adUnit) {

        // Cleared before building the new view so getView returns null until this view's
        // onAdLoaded fires, even if an earlier banner had loaded.
        loaded = false;
        bannerView = new AdView(activity);
        bannerView.setAdSize(AdSize.SMART_BANNER);
        bannerView.setAdUnitId(adUnit.getPlacementId());
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // A failure leaves loaded false, so getView keeps reporting not-ready until a
                // later loadBanner succeeds.
                bannerListener.onBannerFailed(adUnit);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                bannerListener.onBannerClosed(adUnit);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // Opening the ad is reported as a click, the same event that onAdClicked sends.
                bannerListener.onBannerClicked(adUnit);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Sets the flag that getView checks; each loadBanner clears it.
                loaded = true;
                bannerListener.onBannerLoaded(adUnit);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                bannerListener.onBannerClicked(adUnit);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                // Impressions are reported both here and by every getView call that returns the
                // view.
                bannerListener.onImpression(adUnit);
            }
        });

        AdRequest request = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        // Loading is asynchronous, so this returns before any of the callbacks above run.
        bannerView.loadAd(request);

    }

    @Override
    public View getView(AdUnit adUnit) {
        if (loaded) {
            // Each successful call counts an impression and hands out the same view until the next
            // loadBanner replaces it.
            bannerListener.onImpression(adUnit);
            return bannerView;
        } else {
            bannerListener.onBannerNotReady(adUnit);
            return null;
        }
    }

    @Override
    public void loadInterstitial(Activity activity, final AdUnit adUnit) {

        // Replaces any earlier interstitial, so showInterstitial only acts on the ad from the
        // latest call.
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adUnit.getPlacementId());

        AdRequest request = new AdRequest.Builder().build();
        interstitialAd.loadAd(request);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                interstitialListener.onInterstitialFailed(adUnit);
            }

            @Override
            public void onAdClosed() {
                interstitialListener.onInterstitialClosed(adUnit);
            }

            @Override
            public void onAdClicked() {
                interstitialListener.onInterstitialClicked(adUnit);
            }


            @Override
            public void onAdLoaded() {
               interstitialListener.onInterstitialLoaded(adUnit);
            }
        });

    }

    /**
     * Before any loadInterstitial it reports not-ready. Shown is reported right after the show
     * call, not from an SDK callback.
     */
    @Override
    public void showInterstitial(AdUnit adUnit) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialListener.onInterstitialShown(adUnit);
        } else {
            interstitialListener.onInterstitialNotReady(adUnit);
        }
    }
}

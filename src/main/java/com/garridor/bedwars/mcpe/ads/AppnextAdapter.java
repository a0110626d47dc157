/*
 * Wraps the Appnext SDK behind AdAdapter. loadBanner creates a standard-size BannerView for the
 * unit's placement id and loadInterstitial creates an Interstitial for it, each forwarding SDK
 * events to bannerListener or interstitialListener tagged with that AdUnit. getView hands out the
 * banner only after its onAdLoaded has set the loaded flag, and showInterstitial relies on the
 * SDK's isAdLoaded. Both listener fields need to be assigned before loading, since the callbacks
 * use them without a null check.
 */
package com.garridor.bedwars.mcpe.ads;

import android.app.Activity;
import android.view.View;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.garridor.bedwars.mcpe.entity.AdUnit;

/**
 * Class that utilizes the AppNext Mobile Ads SDK to return compliant AppNext banner and interstitial instances
 */

public class AppnextAdapter extends AdAdapter {

    private Interstitial interstitialAd;
    private BannerView bannerView;

    @Override
    public void loadBanner(Activity activity, final AdUnit adUnit) {

        // Reset first so a banner that loaded earlier cannot be handed out before this new view
        // finishes loading.
        loaded = false;
        bannerView = new BannerView(activity);
        bannerView.setPlacementId(adUnit.getPlacementId());
        bannerView.setBannerSize(BannerSize.BANNER);
        bannerView.setBannerListener(new BannerListener() {
            @Override
            public void onError(AppnextError appnextError) {
                super.onError(appnextError);
                // The error detail is dropped, so listeners only learn which AdUnit failed, and
                // loaded stays false.
                bannerListener.onBannerFailed(adUnit);
            }
            @Override
            public void onAdLoaded(String bannerId) {
                super.onAdLoaded(bannerId);
                // Sets the flag getView checks; each loadBanner clears it.
                loaded = true;
                bannerListener.onBannerLoaded(adUnit);
            }
            @Override
            public void adImpression() {
                super.adImpression();
                // Reported here and again by each getView call that returns the banner.
                bannerListener.onImpression(adUnit);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                bannerListener.onBannerClicked(adUnit);
            }
        });

        BannerAdRequest request = new BannerAdRequest();
        // The request is built with no settings, and its result arrives through the listener
        // above.
        bannerView.loadAd(request);

    }

    @Override
    public View getView(AdUnit adUnit) {
        if (loaded) {
            // Returns null rather than a blank view when not loaded, so callers must check the
            // result.
            bannerListener.onImpression(adUnit);
            return bannerView;
        } else {
            bannerListener.onBannerNotReady(adUnit);
            return null;
        }
    }

    @Override
    public void loadInterstitial(Activity activity, final AdUnit adUnit) {

        // Replaces any earlier interstitial, so showInterstitial checks readiness on this newest
        // instance only.
        interstitialAd = new Interstitial(activity, adUnit.getPlacementId());
        interstitialAd.loadAd();

        interstitialAd.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String arg0) {
                // The error message argument is not passed on.
                interstitialListener.onInterstitialFailed(adUnit);
            }
        });

        interstitialAd.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                interstitialListener.onInterstitialClosed(adUnit);
            }
        });

        interstitialAd.setOnAdClickedCallback(new OnAdClicked() {
            @Override
            public void adClicked() {
                interstitialListener.onInterstitialClicked(adUnit);
            }
        });

        interstitialAd.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String s) {
                // The loaded ad's string argument is ignored, and only the AdUnit is reported.
                interstitialListener.onInterstitialLoaded(adUnit);
            }
        });

    }

    /**
     * Before any loadInterstitial it reports not-ready. Shown is reported immediately after showAd
     * returns.
     */
    @Override
    public void showInterstitial(AdUnit adUnit) {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.showAd();
            interstitialListener.onInterstitialShown(adUnit);
        } else {
            interstitialListener.onInterstitialNotReady(adUnit);
        }
    }
}

/*
 * Wraps the StartApp SDK behind AdAdapter. Both load methods initialise the SDK with the unit's
 * placement id, differing only in the boolean third argument, and disable its splash screen before
 * creating the ad object. Banner events set the loaded flag that getView checks. Interstitial load
 * results come from the listener given to loadAd, while shown, closed, click and display-failure
 * events come from the listener passed when showInterstitial calls showAd. Listener fields must be
 * assigned first, since the callbacks use them without a null check.
 */
package com.garridor.bedwars.mcpe.ads;

import android.app.Activity;
import android.view.View;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.garridor.bedwars.mcpe.entity.AdUnit;

/**
 * Class that utilizes the StartApp Mobile Ads SDK to return compliant StartApp banner and interstitial instances
 */

public class StartAppAdapter extends AdAdapter {

    private StartAppAd interstitialAd;
    private Banner bannerView;

    @Override
    public void loadBanner(Activity activity, final AdUnit adUnit) {

        //Start StartApp SDK and disable its splash screen
        StartAppSDK.init(activity, adUnit.getPlacementId(), true);
        StartAppAd.disableSplash();
        // Cleared so getView returns null until the new Banner reports onReceiveAd.
        loaded = false;
        bannerView = new Banner(activity);
        bannerView.setBannerListener(new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
                // Sets the flag getView checks; each loadBanner clears it.
                loaded = true;
                bannerListener.onBannerLoaded(adUnit);
            }

            @Override
            public void onFailedToReceiveAd(View view) {
                // A failure leaves loaded false, so getView keeps reporting not-ready.
                bannerListener.onBannerFailed(adUnit);
            }

            @Override
            public void onClick(View view) {
                bannerListener.onBannerClicked(adUnit);
            }
        });

    }

    @Override
    public View getView(AdUnit adUnit) {
        // Each successful call reports an impression, because this banner listener has no separate
        // impression callback.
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
        StartAppSDK.init(activity, adUnit.getPlacementId(), false);
        StartAppAd.disableSplash();
        // Replaces any earlier interstitial, so showInterstitial checks isReady on this newest
        // instance.
        interstitialAd = new StartAppAd(activity);
        // Only load success and failure are reported here, and display events come from
        // showInterstitial.
        interstitialAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                interstitialListener.onInterstitialLoaded(adUnit);
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                interstitialListener.onInterstitialFailed(adUnit);
            }
        });
    }

    /**
     * Before any loadInterstitial it reports not-ready. Shown, closed and click events all come
     * from this display listener.
     */
    @Override
    public void showInterstitial(final AdUnit adUnit) {

        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {
                    interstitialListener.onInterstitialClosed(adUnit);
                }

                @Override
                public void adDisplayed(Ad ad) {
                    interstitialListener.onInterstitialShown(adUnit);
                }

                @Override
                public void adClicked(Ad ad) {
                    interstitialListener.onInterstitialClicked(adUnit);
                }

                @Override
                public void adNotDisplayed(Ad ad) {
                    // A failed display is reported as onInterstitialFailed, the same event as a
                    // failed load.
                    interstitialListener.onInterstitialFailed(adUnit);
                }
            });
        } else {
            interstitialListener.onInterstitialNotReady(adUnit);
        }
    }
}

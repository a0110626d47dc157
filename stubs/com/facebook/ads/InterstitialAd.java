// Stand-in for the Facebook Audience Network SDK (no ad network is reached): only what FacebookAdapter calls.
package com.facebook.ads;

import android.content.Context;

import standin.AdStandIn;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIn.load(this.placementId, () -> {
            this.loaded = true;
            this.listener.onAdLoaded(this);
        }, () -> this.listener.onError(this, new AdError()));
    }

    public boolean isAdLoaded() {
        return this.loaded;
    }

    /**
     * Returns nothing, unlike the Audience Network SDK's show, which returns whether the ad was
     * shown.
     */
    public void show() {
        if (this.loaded) {
            this.loaded = false;
            this.listener.onInterstitialDisplayed(this);
            AdStandIn.show(this.context, () -> this.listener.onInterstitialDismissed(this));
        }
    }
}

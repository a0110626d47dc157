// Stand-in for the Google Mobile Ads SDK (no ad network is reached): only what AdMobAdapter calls.
package com.google.android.gms.ads;

import android.content.Context;

import standin.AdStandIn;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    // the listener may be set after this call: it is read when the answer comes
    public void loadAd(AdRequest request) {
        AdStandIn.load(this.adUnitId, () -> {
            this.loaded = true;
            this.listener.onAdLoaded();
        }, () -> this.listener.onAdFailedToLoad(AdRequest.NO_FILL));
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public void show() {
        if (this.loaded) {
            this.loaded = false;
            this.listener.onAdOpened();
            AdStandIn.show(this.context, () -> this.listener.onAdClosed());
        }
    }
}

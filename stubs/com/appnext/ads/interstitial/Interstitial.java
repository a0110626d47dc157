// Stand-in for the Appnext SDK (no ad network is reached): only what AppnextAdapter calls.
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

import standin.AdStandIn;

public class Interstitial {
    private final Context context;
    private final String placementId;
    private OnAdError errorCallback;
    private OnAdClosed closedCallback;
    private OnAdLoaded loadedCallback;
    private boolean loaded;

    public Interstitial(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    // the callbacks may be set after this call: they are read when the answer comes
    public void loadAd() {
        AdStandIn.load(this.placementId, () -> {
            this.loaded = true;
            this.loadedCallback.adLoaded(this.placementId);
        }, () -> this.errorCallback.adError("No ads"));
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        this.errorCallback = callback;
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        this.closedCallback = callback;
    }

    // clicks are not simulated
    public void setOnAdClickedCallback(OnAdClicked callback) {
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        this.loadedCallback = callback;
    }

    public boolean isAdLoaded() {
        return this.loaded;
    }

    public void showAd() {
        if (this.loaded) {
            this.loaded = false;
            AdStandIn.show(this.context, () -> this.closedCallback.onAdClosed());
        }
    }
}

// Stand-in for the Google Mobile Ads SDK (no ad network is reached): only what AdMobAdapter calls.
package com.google.android.gms.ads;

import android.content.Context;

import standin.AdBand;
import standin.AdStandIn;

public class AdView extends AdBand {
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignores the size, which the Google Mobile Ads SDK needs before loadAd.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdStandIn.load(this.adUnitId, () -> this.listener.onAdLoaded(), () -> this.listener.onAdFailedToLoad(AdRequest.NO_FILL));
    }
}

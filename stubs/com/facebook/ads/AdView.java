// Stand-in for the Facebook Audience Network SDK (no ad network is reached): only what FacebookAdapter calls.
package com.facebook.ads;

import android.content.Context;

import standin.AdBand;
import standin.AdStandIn;

public class AdView extends AdBand implements Ad {
    private final String placementId;
    private AdListener listener;

    /**
     * Ignores adSize, which sizes the banner in the Audience Network SDK.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIn.load(this.placementId, () -> this.listener.onAdLoaded(this), () -> this.listener.onError(this, new AdError()));
    }
}

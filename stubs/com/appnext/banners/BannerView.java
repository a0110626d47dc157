// Stand-in for the Appnext SDK (no ad network is reached): only what AppnextAdapter calls.
package com.appnext.banners;

import android.content.Context;

import com.appnext.core.AppnextError;

import standin.AdBand;
import standin.AdStandIn;

public class BannerView extends AdBand {
    private String placementId;
    private BannerListener listener;

    public BannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /**
     * The size is ignored in this stub, whereas the Appnext SDK sets the banner's size from it.
     */
    public void setBannerSize(BannerSize bannerSize) {
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    public void loadAd(BannerAdRequest request) {
        AdStandIn.load(this.placementId, () -> this.listener.onAdLoaded(this.placementId), () -> this.listener.onError(new AppnextError()));
    }
}

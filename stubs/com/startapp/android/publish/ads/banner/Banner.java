// Stand-in for the StartApp SDK (no ad network is reached): only what StartAppAdapter calls.
package com.startapp.android.publish.ads.banner;

import android.content.Context;

import com.startapp.android.publish.adsCommon.StartAppSDK;

import standin.AdBand;
import standin.AdStandIn;

public class Banner extends AdBand {
    private BannerListener listener;

    // a banner loads by itself, with the id given to StartAppSDK.init
    public Banner(Context context) {
        super(context);
        AdStandIn.load(StartAppSDK.getAppId(), () -> this.listener.onReceiveAd(this), () -> this.listener.onFailedToReceiveAd(this));
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }
}

// Stand-in for the StartApp SDK (no ad network is reached): only what StartAppAdapter calls.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import standin.AdStandIn;

public class StartAppAd extends Ad {
    private final Context context;
    private boolean loaded;

    public StartAppAd(Context context) {
        this.context = context;
    }

    /**
     * Empty here; in the StartApp SDK it turns off the splash ad.
     */
    public static void disableSplash() {
    }

    public void loadAd(AdEventListener listener) {
        AdStandIn.load(StartAppSDK.getAppId(), () -> {
            this.loaded = true;
            listener.onReceiveAd(this);
        }, () -> listener.onFailedToReceiveAd(this));
    }

    public boolean isReady() {
        return this.loaded;
    }

    public void showAd(AdDisplayListener listener) {
        if (this.loaded) {
            this.loaded = false;
            listener.adDisplayed(this);
            AdStandIn.show(this.context, () -> listener.adHidden(this));
        }
    }
}

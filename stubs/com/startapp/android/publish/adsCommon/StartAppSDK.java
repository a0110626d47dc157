// Stand-in for the StartApp SDK (no ad network is reached): only what StartAppAdapter calls.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppSDK {
    // the id given to init: units load with it
    private static String appId;

    private StartAppSDK() {
    }

    /**
     * Ignores context and returnAds; in the StartApp SDK returnAds turns on return ads.
     */
    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
    }

    public static String getAppId() {
        return appId;
    }
}

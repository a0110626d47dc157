// Stand-in for the Appnext SDK (no ad network is reached): only what AppnextAdapter calls.
package com.appnext.banners;

import com.appnext.core.AppnextError;

public class BannerListener {
    public void onError(AppnextError appnextError) {
    }

    public void onAdLoaded(String bannerId) {
    }

    public void adImpression() {
    }

    public void onAdClicked() {
    }
}

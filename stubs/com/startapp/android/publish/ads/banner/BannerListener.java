// Stand-in for the StartApp SDK (no ad network is reached): only what StartAppAdapter calls.
package com.startapp.android.publish.ads.banner;

import android.view.View;

public interface BannerListener {
    void onReceiveAd(View view);

    void onFailedToReceiveAd(View view);

    void onClick(View view);
}

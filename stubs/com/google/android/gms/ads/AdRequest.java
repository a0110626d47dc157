// Stand-in for the Google Mobile Ads SDK (no ad network is reached): only what AdMobAdapter calls.
package com.google.android.gms.ads;

public class AdRequest {
    // the error code that a failed load reports: no ad to show
    static final int NO_FILL = 3;

    public static class Builder {
        /**
         * Ignores the id, which in the Google Mobile Ads SDK marks a test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

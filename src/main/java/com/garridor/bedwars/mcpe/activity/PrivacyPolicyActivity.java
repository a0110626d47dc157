/*
 * Shows the bundled privacy policy page in a WebView on the how-to layout, with ads from row 4 of
 * the order tables.
 */
package com.garridor.bedwars.mcpe.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import com.garridor.bedwars.mcpe.R;

public class PrivacyPolicyActivity extends BaseActivity {
   @Override
   @SuppressLint({"MissingSuperCall"})
   protected void onCreate(Bundle bundle) {
      super.initScreen(bundle, R.layout.activity_how_to, 4);
      ((WebView)this.findViewById(R.id.webview)).loadUrl("file:///android_asset/privacy_policy.html");

      // Ad loading failures are only logged, so the policy still opens without ads.
      try {
         this.loadAds();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}

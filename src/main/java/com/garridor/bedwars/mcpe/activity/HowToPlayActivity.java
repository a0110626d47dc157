/*
 * Shows a screen whose WebView loads the bundled how_to_play.html asset, then tries to load ads,
 * printing any exception so a failed ad load still leaves the page open.
 */
package com.garridor.bedwars.mcpe.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import com.garridor.bedwars.mcpe.R;

public class HowToPlayActivity extends BaseActivity {
   @Override
   @SuppressLint({"MissingSuperCall"})
   protected void onCreate(Bundle bundle) {
      super.initScreen(bundle, R.layout.activity_how_to, 2);
      ((WebView)this.findViewById(R.id.webview)).loadUrl("file:///android_asset/how_to_play.html");

      try {
         this.loadAds();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}

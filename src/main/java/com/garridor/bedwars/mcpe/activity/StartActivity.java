/*
 * Launcher screen. It fetches the JSON configuration from config_url on a background task and
 * stores it in BaseActivity's static fields, and only then reveals the Maps and Favourites
 * buttons. Each button starts MainActivity with its own mode plus the content key. On any download
 * or parse failure the buttons stay hidden and an error message shows instead.
 */
package com.garridor.bedwars.mcpe.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garridor.bedwars.mcpe.R;
import com.garridor.bedwars.mcpe.entity.AppConfiguration;

import org.jsoup.Jsoup;

/**
 * The launcher: downloads the app configuration, then offers the maps and the favourites.
 */
public class StartActivity extends AppCompatActivity {
   private TextView messageView;

   @Override
   protected void onCreate(Bundle bundle) {
      // doInBackground runs off the main thread. onPostExecute runs back on it, where the views
      // can be touched.
      class ConfigLoader extends AsyncTask<String, Void, AppConfiguration> {
         @Override
         protected AppConfiguration doInBackground(String... urls) {
            // Any failure, or an empty answer, returns null.
            try {
               // ignoreContentType lets Jsoup return a JSON body, and the 10000 ms timeout bounds
               // the request.
               String json = Jsoup.connect(urls[0]).ignoreContentType(true).timeout(10000).execute().body();
               return new Gson().fromJson(json, AppConfiguration.class);
            } catch (Exception e) {
               // String.valueOf turns a null exception message into text.
               Log.e("CONFIG_DOWNLOADER", String.valueOf(e.getMessage()));
               return null;
            }
         }

         @Override
         protected void onPostExecute(AppConfiguration result) {
            if (result == null) {
               StartActivity.this.messageView.setText(R.string.config_error);
            } else {
               // The static configuration is set before the buttons appear, so a screen started
               // from here always has it.
               BaseActivity.appSettings = result;
               BaseActivity.appContentKey = StartActivity.this.getString(R.string.config_url);
               StartActivity.this.messageView.setVisibility(View.GONE);
               StartActivity.this.showModeButton(R.id.buttonMaps, "MODE_MAPS");
               StartActivity.this.showModeButton(R.id.buttonFavourites, "MODE_FAV");
            }
         }
      }
      super.onCreate(bundle);
      this.setContentView(R.layout.activity_start);
      this.messageView = (TextView)this.findViewById(R.id.textViewMessage);
      // The same resource string is both the download URL and, on success, the content key.
      new ConfigLoader().execute(this.getString(R.string.config_url));
   }

   private void showModeButton(int buttonId, final String mode) {
      View button = this.findViewById(buttonId);
      button.setVisibility(View.VISIBLE);
      button.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            Intent intent = new Intent(StartActivity.this, MainActivity.class);
            intent.putExtra("APP_MODE", mode);
            intent.putExtra("APP_C_KEY", BaseActivity.appContentKey);
            StartActivity.this.startActivity(intent);
         }
      });
   }
}

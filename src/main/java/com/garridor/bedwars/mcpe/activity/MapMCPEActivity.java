/*
 * Detail screen for one map, received as JSON under JSON_MAP. It shows the map's title and image,
 * toggles its favourite status, and hands its download URL to whichever app handles ACTION_VIEW.
 * Ads use row 3 of the order tables.
 */
package com.garridor.bedwars.mcpe.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.garridor.bedwars.mcpe.R;
import com.garridor.bedwars.mcpe.entity.MapMCPE;
import com.garridor.bedwars.mcpe.storage.FavoritesStore;

public class MapMCPEActivity extends BaseActivity {
   private MapMCPE map;
   private Button favouriteButton;

   @Override
   @SuppressLint({"MissingSuperCall"})
   protected void onCreate(Bundle bundle) {
      super.initScreen(bundle, R.layout.activity_map_mcpe, 3);
      // The intent must carry JSON_MAP. Everything below reads this map.
      this.map = new Gson().fromJson(this.getIntent().getStringExtra("JSON_MAP"), MapMCPE.class);
      ((TextView)this.findViewById(R.id.textViewMapName)).setText(this.map.getTitle());
      Picasso.with(this).load(this.map.getImage()).into((ImageView)this.findViewById(R.id.imageViewMapMcpe));
      this.favouriteButton = (Button)this.findViewById(R.id.buttonFavourite);
      this.showFavourite(FavoritesStore.isFavorite(this.map, this));
      this.favouriteButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // The button shows the state that toggleFavorite returns, so it follows the store
            // after each tap.
            MapMCPEActivity.this.showFavourite(FavoritesStore.toggleFavorite(MapMCPEActivity.this.map, MapMCPEActivity.this));
         }
      });
      this.findViewById(R.id.buttonDownload).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            MapMCPEActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MapMCPEActivity.this.map.getUrl())));
         }
      });

      // Ad loading failures are only logged, so the map still opens without ads.
      try {
         this.loadAds();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Only the button background shows the favourite state.
    */
   private void showFavourite(boolean favourite) {
      this.favouriteButton.setBackgroundResource(favourite ? R.drawable.fav_on : R.drawable.fav_off);
   }
}

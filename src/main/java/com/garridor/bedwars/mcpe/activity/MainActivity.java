/*
 * Main screen that lists maps in a RecyclerView and favourites in a ListView, with a navigation
 * drawer, a search box and ads. onCreate shows the cached list at once, or a sync overlay on first
 * launch, and in both cases starts a background download whose result is saved, replaces mapList
 * and rebuilds the list. Searching swaps in a new adapter over the matches. Item clicks record
 * selectedIndex and selectedMaps before MapMCPEActivity opens, either directly or after an ad is
 * dismissed. containsIgnoreCase does the case-insensitive title match.
 */
package com.garridor.bedwars.mcpe.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import org.jsoup.Jsoup;
import com.garridor.bedwars.mcpe.R;
import com.garridor.bedwars.mcpe.adapter.FavouritesAdapter;
import com.garridor.bedwars.mcpe.adapter.MapRecyclerAdapter;
import com.garridor.bedwars.mcpe.entity.AdUnit;
import com.garridor.bedwars.mcpe.entity.MapMCPE;
import com.garridor.bedwars.mcpe.entity.MultimediaContent;
import com.garridor.bedwars.mcpe.storage.FavoritesStore;
import com.garridor.bedwars.mcpe.storage.FilmStore;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
   private ListView favouritesList;
   /**
    * Matches of the latest search; also the starting set when the next query extends the last one.
    */
   private List<MapMCPE> filteredMaps = new ArrayList<>();
   /**
    * Favourites read from FavoritesStore by setupFavourites; FavouritesAdapter removes deleted
    * rows from this same list, so click positions keep matching it.
    */
   private List<MapMCPE> favouriteMaps;
   private FavouritesAdapter favouritesAdapter;
   /**
    * Full map list, from the cache in onCreate or from the download; null until one of them
    * arrives.
    */
   private List<MapMCPE> mapList;
   private MapRecyclerAdapter mapAdapter;
   /**
    * Built once by setupMapList and handed to every adapter that onQueryTextChange creates, so
    * clicks on search results take the same path.
    */
   private MapRecyclerAdapter.ItemListener itemListener;
   /**
    * Read from the launch intent's APP_MODE extra; MODE_FAV makes the favourites list visible at
    * start.
    */
   private String appMode;
   /**
    * Query of the previous filter pass; null until the first text change.
    */
   private String lastQuery;
   private RecyclerView recyclerView;
   private TextView noFavouritesText;
   private RelativeLayout searchContainer;
   private SearchView searchView;
   /**
    * Position within selectedMaps of the map to open; set just before openSelectedMap runs,
    * directly or through onAdDismissed.
    */
   private int selectedIndex = 0;
   /**
    * Overlay shown while the first-launch download runs; the loader hides it when it finishes.
    */
   private RelativeLayout syncLayout;
   // maps currently shown in the recycler view
   private List<MapMCPE> shownMaps;
   // list that selectedIndex refers to
   private List<MapMCPE> selectedMaps;

   @Override
   @SuppressLint({"MissingSuperCall"})
   protected void onCreate(Bundle bundle) {
      // Downloads the content page off the main thread and then, back on the main thread, stores
      // and shows the maps it holds.
      class MultimediaLoader extends AsyncTask<String, Void, MultimediaContent> {
         private MultimediaContent content;

         @Override
         protected MultimediaContent doInBackground(String... urls) {
            return this.fetchContent(urls);
         }

         /**
          * The page is flattened to its text and split at the marker, and part [1] is the text
          * between the first marker and any second one. A page without the marker, a network error
          * or the 10000 ms timeout ends in the catch and gives null.
          */
         protected MultimediaContent fetchContent(String... urls) {
            try {
               // the content JSON follows the #JSON# marker in the downloaded page
               String json = Jsoup.connect(urls[0]).userAgent("Google Chrome").ignoreContentType(true).timeout(10000).get().text().split("#JSON#")[1];
               Type type = (new TypeToken<MultimediaContent>() {
               }).getType();
               this.content = (new Gson()).fromJson(json, type);
               return this.content;
            } catch (Exception e) {
               e.printStackTrace();
               return null;
            }
         }

         @Override
         protected void onPostExecute(MultimediaContent result) {
            super.onPostExecute(result);

            // The download is saved for the next launch before it replaces mapList and rebuilds
            // the list. When the download failed, result is null, so the first call throws and the
            // exception is only logged, leaving the cached list on screen.
            try {
               FilmStore.saveFilms(result.getMaps(), MainActivity.this);
               MainActivity.this.mapList = result.getMaps();
               MainActivity.this.setupMapList();
            } catch (Exception e) {
               Log.e("MULTIMEDIA_DOWNLOADER", e.getMessage());
            } finally {
               // Runs in every case so the overlay does not stay up after a failed download.
               MainActivity.this.syncLayout.setVisibility(View.GONE);
            }

         }
      }
      super.initScreen(bundle, R.layout.activity_main, 1);
      this.appMode = this.getIntent().getExtras().getString("APP_MODE");
      this.syncLayout = (RelativeLayout)this.findViewById(R.id.layoutSync);
      this.searchContainer = (RelativeLayout)this.findViewById(R.id.layoutSearcher);
      this.searchView = (SearchView)this.findViewById(R.id.searcher);
      this.adLayout = (RelativeLayout)this.findViewById(R.id.ad);
      this.noFavouritesText = (TextView)this.findViewById(R.id.textViewNoFavs);
      this.favouritesList = (ListView)this.findViewById(R.id.listViewFavourites);
      this.recyclerView = (RecyclerView)this.findViewById(R.id.recyclerViewFilms);
      this.recyclerView.setHasFixedSize(true);
      if (this.appMode != null && this.appMode.equals("MODE_FAV")) {
         this.favouritesList.setVisibility(View.VISIBLE);
      }

      // Portrait gets one column; any other orientation gets two.
      if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
         this.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
      } else {
         this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
      }

      try {
         // First launch has no cache, so the overlay stays up until the loader finishes. The flag
         // is set so that later launches read the saved list and show it at once.
         if (FilmStore.isFirstLaunch(this)) {
            this.syncLayout.setVisibility(View.VISIBLE);
            FilmStore.markFirstLaunch(this);
         } else {
            this.mapList = FilmStore.loadFilms(this);
            this.setupMapList();
         }

         // Runs on both paths, so the cached list is refreshed whenever the download succeeds.
         new MultimediaLoader().execute(appSettings.getUrlMultimediaContent());
      } catch (Exception e) {
         Log.e("MAIN_ACTIVITY", e.getMessage());
      }

      this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
         // Submitting only logs, because filtering already happens as the text changes; returning
         // false leaves default handling to the SearchView.
         @Override
         public boolean onQueryTextSubmit(String query) {
            Log.e("queryText", query);
            return false;
         }

         @Override
         public boolean onQueryTextChange(String query) {
            List<MapMCPE> source;
            // When the new query contains the last one, only previous hits can match, so filtering
            // starts from them. For example, after "bed", typing "bedw" rescans filteredMaps, not
            // mapList. Any other change, including deleting characters, rescans mapList. Before the
            // list has come there is nothing to filter.
            if (MainActivity.this.lastQuery != null && query.contains(MainActivity.this.lastQuery)) {
               source = MainActivity.this.filteredMaps;
            } else {
               source = MainActivity.this.mapList;
            }

            if (source == null) {
               return false;
            }

            // A new list rather than a cleared one, because source may be the old filteredMaps
            // still being iterated. Example: for an empty query containsIgnoreCase returns true,
            // and since "" does not contain a non-empty lastQuery, every map of mapList comes
            // back.
            MainActivity.this.filteredMaps = new ArrayList<>();
            Iterator<MapMCPE> iterator = source.iterator();

            while(iterator.hasNext()) {
               MapMCPE map = iterator.next();
               if (MainActivity.containsIgnoreCase(map.getTitle(), query)) {
                  MainActivity.this.filteredMaps.add(map);
               }
            }

            // The new adapter gets the listener from setupMapList.
            MainActivity.this.mapAdapter = new MapRecyclerAdapter(MainActivity.this.filteredMaps, MainActivity.this);
            MainActivity.this.mapAdapter.setItemListener(MainActivity.this.itemListener);
            MainActivity.this.mapAdapter.notifyDataSetChanged();
            MainActivity.this.recyclerView.setAdapter(MainActivity.this.mapAdapter);
            // Clicks index into the list on screen, so shownMaps must follow each adapter swap.
            MainActivity.this.shownMaps = MainActivity.this.filteredMaps;
            MainActivity.this.lastQuery = query;
            Log.e("queryText", query);
            return false;
         }
      });
      this.setupFavourites();

      try {
         this.loadAds();
      } catch (Exception e) {
         e.printStackTrace();
      }

      this.finishSetup();
   }

   @Override
   public boolean onNavigationItemSelected(MenuItem item) {
      int itemId = item.getItemId();
      // Gallery and favourites swap which of the two lists is visible; favourites are re-read
      // first so the store's current contents show.
      if (itemId == R.id.nav_gallery_channels) {
         this.favouritesList.setVisibility(View.GONE);
         this.recyclerView.setVisibility(View.VISIBLE);
      } else if (itemId == R.id.nav_favourites) {
         this.setupFavourites();
         this.favouritesList.setVisibility(View.VISIBLE);
         this.recyclerView.setVisibility(View.GONE);
      } else if (itemId == R.id.nav_share) {
         Intent shareIntent = new Intent();
         shareIntent.setAction(Intent.ACTION_SEND);
         // The share text is the share_text string followed directly by the package name.
         shareIntent.putExtra(Intent.EXTRA_TEXT, this.getString(R.string.share_text) + this.getPackageName());
         shareIntent.setType("text/plain");
         this.startActivity(shareIntent);
      } else if (itemId == R.id.nav_policy) {
         // Both info screens get the app content key under APP_C_KEY.
         Intent policyIntent = new Intent(this.getApplicationContext(), PrivacyPolicyActivity.class);
         policyIntent.putExtra("APP_C_KEY", appContentKey);
         this.startActivity(policyIntent);
      } else if (itemId == R.id.nav_how_to_play) {
         Intent howToIntent = new Intent(this.getApplicationContext(), HowToPlayActivity.class);
         howToIntent.putExtra("APP_C_KEY", appContentKey);
         this.startActivity(howToIntent);
      }

      ((DrawerLayout)this.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
      // The drawer has been closed for any item, and true marks the item as handled.
      return true;
   }

   private void setupMapList() {
      // Maps are shown only when the showMaps setting is "Y" in any letter case; otherwise no
      // adapter or listener is created.
      if (appSettings.getShowMaps().equalsIgnoreCase("Y")) {
         try {
            this.mapAdapter = new MapRecyclerAdapter(this.mapList, this);
            this.mapAdapter.notifyDataSetChanged();
            // The one listener shared with search adapters; it records the clicked position and
            // whichever list is on screen at the moment of the click.
            this.itemListener = new MapRecyclerAdapter.ItemListener() {
               @Override
               public void onItemClick(int position, View view) {
                  try {
                     MainActivity.this.selectedIndex = position;
                     MainActivity.this.selectedMaps = MainActivity.this.shownMaps;
                     MainActivity.this.pendingAction = "VIEW_FILM";
                     // The selection is stored before showAd because onAdDismissed opens the map
                     // later from these fields.
                     if (MainActivity.this.shouldShowAd()) {
                        MainActivity.this.showAd();
                     } else {
                        MainActivity.this.openSelectedMap();
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                  }

               }

               @Override
               public void onItemLongClick(int position, View view) {
               }
            };
            this.mapAdapter.setItemListener(this.itemListener);
            this.recyclerView.setAdapter(this.mapAdapter);
            // At first the full list is on screen, so clicks index into mapList.
            this.shownMaps = this.mapList;
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   private void setupFavourites() {
      // Reloaded on every call, so the favourites view reflects the store each time the drawer
      // item is picked.
      this.favouriteMaps = FavoritesStore.getFavorites(this.getApplicationContext());
      this.favouritesAdapter = new FavouritesAdapter(this, R.layout.row_favourite, this.favouriteMaps);
      this.favouritesList = (ListView)this.findViewById(R.id.listViewFavourites);
      this.favouritesList.setAdapter(this.favouritesAdapter);
      this.favouritesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Favourites open straight away, with no ad check.
            MainActivity.this.selectedIndex = position;
            MainActivity.this.selectedMaps = MainActivity.this.favouriteMaps;
            MainActivity.this.pendingAction = "VIEW_FILM";
            MainActivity.this.openSelectedMap();
         }
      });
   }

   @Override
   public void onAdDismissed(AdUnit unit) {
      super.onAdDismissed(unit);
      // The dismissed unit is reloaded before the pending map opens.
      reloadAd(unit);
      this.openSelectedMap();
   }

   private void openSelectedMap() {
      // Only the VIEW_FILM action opens a map, and both click paths set it. The chosen map goes to
      // MapMCPEActivity as JSON under JSON_MAP, taken from selectedMaps or, if no list was
      // recorded, from mapList.
      if (this.pendingAction.equalsIgnoreCase("VIEW_FILM")) {
         Gson gson = new Gson();
         Intent intent = new Intent(this.getApplicationContext(), MapMCPEActivity.class);
         List<MapMCPE> maps = this.selectedMaps != null ? this.selectedMaps : this.mapList;
         intent.putExtra("JSON_MAP", gson.toJson(maps.get(this.selectedIndex)));
         this.startActivity(intent);
      }
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
   }

   @Override
   protected void onPause() {
      super.onPause();
   }

   @Override
   protected void onResume() {
      super.onResume();
   }

   /**
    * Returns true when part occurs anywhere in text, ignoring case; null text or part gives false
    * and an empty part gives true. It tries each start offset from the last possible one down to
    * 0: for text "BedWars Map" and part "wars", offsets 7 down to 3 are tried and 3 matches. A
    * part longer than text starts below 0, so the loop never runs and false is returned.
    */
   public static boolean containsIgnoreCase(String text, String part) {
      if (text != null && part != null) {
         int partLength = part.length();
         if (partLength == 0) {
            return true;
         } else {
            for(int offset = text.length() - partLength; offset >= 0; --offset) {
               if (text.regionMatches(true, offset, part, 0, partLength)) {
                  return true;
               }
            }

            return false;
         }
      } else {
         return false;
      }
   }
}

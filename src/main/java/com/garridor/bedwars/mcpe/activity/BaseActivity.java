/*
 * Shared base for the app's screens. A subclass calls initScreen from its onCreate, calls
 * finishSetup if it has a navigation drawer, and then calls loadAds. loadAds walks the banner and
 * interstitial unit ids configured for the screen, one at a time. Each id is looked up in the
 * static configuration, given a network adapter and asked to load, and the adapter reports back
 * through the AdUnitCallback methods. A failure there moves on to the next id, and a success
 * updates the unit's state or places the banner view. Unit states are written on the shared
 * configuration objects, so every screen sees them.
 */
package com.garridor.bedwars.mcpe.activity;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.garridor.bedwars.mcpe.R;
import com.garridor.bedwars.mcpe.ads.AdAdapter;
import com.garridor.bedwars.mcpe.ads.AdMobAdapter;
import com.garridor.bedwars.mcpe.ads.AdNetworkName;
import com.garridor.bedwars.mcpe.ads.AppnextAdapter;
import com.garridor.bedwars.mcpe.ads.FacebookAdapter;
import com.garridor.bedwars.mcpe.ads.StartAppAdapter;
import com.garridor.bedwars.mcpe.entity.AdUnit;
import com.garridor.bedwars.mcpe.entity.AdUnitState;
import com.garridor.bedwars.mcpe.entity.AppConfiguration;
import com.garridor.bedwars.mcpe.listener.AdUnitCallback;

import java.util.List;

/**
 * Base of every screen: layout, drawer and the ads that the configuration orders for the screen.
 */
public class BaseActivity extends AppCompatActivity implements AdUnitCallback {
   // downloaded by the launcher
   public static AppConfiguration appSettings;
   /**
    * Replaced whenever a starting screen's intent carries APP_C_KEY. The launcher fills it with
    * the config_url string.
    */
   public static String appContentKey;
   protected RelativeLayout adLayout;
   // what a tap asked for; done once the interstitial (if any) is dismissed
   protected String pendingAction = "";
   private int screen;
   private ActionBarDrawerToggle drawerToggle;
   // ids of the units to try for this screen, in order, and the one being tried
   private int[] bannerIds;
   private int[] interstitialIds;
   private int bannerIndex;
   private int interstitialIndex;
   private AdAdapter bannerAdapter;
   private AdAdapter interstitialAdapter;
   private AdUnit interstitialUnit;

   /**
    * Stands in for the onCreate chain. Subclasses that call only this suppress MissingSuperCall.
    * The ad container is looked up only when a subclass has not already set adLayout.
    */
   protected void initScreen(Bundle bundle, int layoutId, int screen) {
      super.onCreate(bundle);
      this.setContentView(layoutId);
      this.screen = screen;
      if (this.getIntent().hasExtra("APP_C_KEY")) {
         appContentKey = this.getIntent().getStringExtra("APP_C_KEY");
      }

      if (this.adLayout == null) {
         this.adLayout = (RelativeLayout)this.findViewById(R.id.ad);
      }
   }

   /**
    * Screens without a drawer_layout skip all of this. drawerToggle then stays null, and
    * onOptionsItemSelected falls straight through to the default. When a drawer exists, the cast
    * below requires the concrete activity to implement OnNavigationItemSelectedListener, which
    * BaseActivity itself does not.
    */
   protected void finishSetup() {
      DrawerLayout drawer = (DrawerLayout)this.findViewById(R.id.drawer_layout);
      if (drawer != null) {
         this.drawerToggle = new ActionBarDrawerToggle(this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
         drawer.addDrawerListener(this.drawerToggle);
         this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         // Called after the listener is added so the toggle icon matches the drawer's current open
         // or closed state.
         this.drawerToggle.syncState();
         ((NavigationView)this.findViewById(R.id.nav_view)).setNavigationItemSelectedListener((NavigationView.OnNavigationItemSelectedListener)this);
      }
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // the action bar's home button opens the drawer
      return this.drawerToggle != null && this.drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
   }

   /**
    * Row screen - 1 of each order lists the unit ids to try; a screen with no row shows no ads.
    */
   protected void loadAds() {
      // Banner and interstitial are two independent chains. Each starts at index 0 of its own row
      // and advances only through its own failure callback.
      this.bannerIds = this.orderRow(appSettings.getBannersOrder());
      this.interstitialIds = this.orderRow(appSettings.getInterstitialsOrder());
      this.loadBanner(0);
      this.loadInterstitial(0);
   }

   /**
    * Screens are numbered from 1, so screen 3 reads order[2]. With only two rows, screen 3 gets an
    * empty array and its chain ends at once. A null order also gives no ads.
    */
   private int[] orderRow(int[][] order) {
      return order != null && order.length >= this.screen ? order[this.screen - 1] : new int[0];
   }

   /**
    * The index is stored before loading because onBannerFailed advances from bannerIndex. Once the
    * index passes the end, nothing loads and adLayout keeps whatever it shows. A missing unit or
    * an unknown network fails at once, which recurses straight to the next id.
    */
   private void loadBanner(int index) {
      this.bannerIndex = index;
      if (index < this.bannerIds.length) {
         AdUnit unit = findUnit(appSettings.getBanners(), this.bannerIds[index]);
         this.bannerAdapter = this.createAdapter(unit);
         if (this.bannerAdapter == null) {
            this.onBannerFailed(unit);
         } else {
            this.bannerAdapter.loadBanner(this, unit);
         }
      }
   }

   /**
    * interstitialUnit keeps the last unit tried. When every id has failed it stays on that FAILED
    * unit, so shouldShowAd returns false.
    */
   private void loadInterstitial(int index) {
      this.interstitialIndex = index;
      if (index < this.interstitialIds.length) {
         this.interstitialUnit = findUnit(appSettings.getInterstitials(), this.interstitialIds[index]);
         this.interstitialAdapter = this.createAdapter(this.interstitialUnit);
         if (this.interstitialAdapter == null) {
            this.onInterstitialFailed(this.interstitialUnit);
         } else {
            this.interstitialAdapter.loadInterstitial(this, this.interstitialUnit);
         }
      }
   }

   /**
    * Linear search that returns the first unit with this id. It returns null for a null list or
    * for an id that has no unit.
    */
   private static AdUnit findUnit(List<AdUnit> units, int id) {
      if (units != null) {
         for (AdUnit unit : units) {
            if (unit.getId() == id) {
               return unit;
            }
         }
      }

      return null;
   }

   /**
    * Null, so counted as failed, for a missing unit or a network without an adapter.
    */
   private AdAdapter createAdapter(AdUnit unit) {
      // Compared exactly against the enum constant names, case included. A null network matches
      // none of them.
      String network = unit == null ? null : unit.getNetworkType();
      AdAdapter adapter;
      if (AdNetworkName.ADMOB.name().equals(network)) {
         adapter = new AdMobAdapter();
      } else if (AdNetworkName.FACEBOOK.name().equals(network)) {
         adapter = new FacebookAdapter();
      } else if (AdNetworkName.STARTAPP.name().equals(network)) {
         adapter = new StartAppAdapter();
      } else if (AdNetworkName.APPNEXT.name().equals(network)) {
         adapter = new AppnextAdapter();
      } else {
         return null;
      }

      // Both listeners point at this screen on every adapter, whichever chain created it.
      adapter.bannerListener = this;
      adapter.interstitialListener = this;
      return adapter;
   }

   /**
    * Tolerates null because a failed lookup passes a null unit through the failure callbacks.
    */
   private static void setState(AdUnit unit, AdUnitState state) {
      if (unit != null) {
         unit.setState(state);
      }
   }

   /**
    * True only while the last interstitial tried has reported loaded. SHOWED, CLOSED, OPENED and
    * FAILED all mean the caller goes on without an ad.
    */
   protected boolean shouldShowAd() {
      return this.interstitialUnit != null && this.interstitialUnit.getState() == AdUnitState.LOADED;
   }

   /**
    * Callers check shouldShowAd first. A LOADED unit proves an adapter was created for it.
    */
   protected void showAd() {
      this.interstitialAdapter.showInterstitial(this.interstitialUnit);
   }

   public void onAdDismissed(AdUnit unit) {
      setState(unit, AdUnitState.CLOSED);
   }

   /**
    * Reuses the current interstitial adapter to load the given unit again for a later showing.
    */
   protected void reloadAd(AdUnit unit) {
      this.interstitialAdapter.loadInterstitial(this, unit);
   }

   @Override
   public void onInterstitialShown(AdUnit adUnit) {
      setState(adUnit, AdUnitState.SHOWED);
   }

   @Override
   public void onInterstitialLoaded(AdUnit adUnit) {
      setState(adUnit, AdUnitState.LOADED);
   }

   @Override
   public void onInterstitialFailed(AdUnit adUnit) {
      setState(adUnit, AdUnitState.FAILED);
      // With ids [1, 2], a failure at index 0 tries unit 2. A failure there sets the index to 2,
      // and the chain stops.
      this.loadInterstitial(this.interstitialIndex + 1);
   }

   // closed or not ready: either way the tap that wanted the ad goes on
   @Override
   public void onInterstitialClosed(AdUnit adUnit) {
      this.onAdDismissed(adUnit);
   }

   @Override
   public void onInterstitialNotReady(AdUnit adUnit) {
      this.onAdDismissed(adUnit);
   }

   @Override
   public void onInterstitialClicked(AdUnit adUnit) {
      setState(adUnit, AdUnitState.OPENED);
   }

   @Override
   public void onImpression(AdUnit adUnit) {
   }

   @Override
   public void onBannerLoaded(AdUnit adUnit) {
      // The view comes from the current banner's adapter. removeAllViews keeps at most one banner
      // in the container.
      setState(adUnit, AdUnitState.LOADED);
      View banner = this.bannerAdapter.getView(adUnit);
      this.adLayout.removeAllViews();
      this.adLayout.addView(banner);
   }

   @Override
   public void onBannerFailed(AdUnit adUnit) {
      setState(adUnit, AdUnitState.FAILED);
      // Banner ids [1, 2, 3] with unit 1 failing: index 0 fails, and unit 2 is tried next.
      this.loadBanner(this.bannerIndex + 1);
   }

   @Override
   public void onBannerClosed(AdUnit adUnit) {
      setState(adUnit, AdUnitState.CLOSED);
   }

   @Override
   public void onBannerNotReady(AdUnit adUnit) {
   }

   @Override
   public void onBannerClicked(AdUnit adUnit) {
      setState(adUnit, AdUnitState.OPENED);
   }
}

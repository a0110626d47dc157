/*
 * Tests the map detail screen and the favourites it feeds, opening maps by tapping cards on a
 * MainActivity that has no interstitials. It checks the title, the favourite toggle, the download
 * intent and screen 3's banner. It then lists, reopens and deletes a favourite, from the drawer
 * and from the launcher's favourites mode.
 */
package com.garridor.bedwars.mcpe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garridor.bedwars.mcpe.AppHost;
import com.garridor.bedwars.mcpe.R;
import com.garridor.bedwars.mcpe.storage.FavoritesStore;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapMCPEActivityTest {
    private HttpServer server;
    private MainActivity main;

    // with no interstitial to show, a tapped card opens at once
    @Before
    public void launch() throws Exception {
        this.server = AppHost.serveSamples();
        AppHost.configure("sample-admob-interstitial", "", "sample-facebook-interstitial", "");
        this.main = AppHost.launchMaps();
    }

    @After
    public void stop() {
        this.server.stop(0);
    }

    /**
     * Taps a card and builds MapMCPEActivity from the intent that the tap recorded.
     */
    private MapMCPEActivity openCard(int position) {
        AppHost.tapCard(this.main, position);
        return Robolectric.buildActivity(MapMCPEActivity.class, shadowOf(this.main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aTappedMapShowsItsTitleTogglesTheFavouriteAndDownloads() throws Exception {
        MapMCPEActivity map = this.openCard(0);
        assertEquals("Sky Bed Wars", ((TextView)map.findViewById(R.id.textViewMapName)).getText().toString());

        View favourite = map.findViewById(R.id.buttonFavourite);
        // The background's resource id shows the state: off before, on after the first tap, off
        // after the second. Each state matches the store.
        assertEquals(R.drawable.fav_off, shadowOf(favourite.getBackground()).getCreatedFromResId());
        favourite.performClick();
        assertEquals("Sky Bed Wars", FavoritesStore.getFavorites(map).get(0).getTitle());
        assertEquals(R.drawable.fav_on, shadowOf(favourite.getBackground()).getCreatedFromResId());
        favourite.performClick();
        assertTrue(FavoritesStore.getFavorites(map).isEmpty());
        assertEquals(R.drawable.fav_off, shadowOf(favourite.getBackground()).getCreatedFromResId());

        map.findViewById(R.id.buttonDownload).performClick();
        Intent download = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The view intent carries the map's own URL from the sample list.
        assertEquals("http://127.0.0.1:8765/download/sky-bed-wars.mcworld", download.getDataString());
        // screen 3's banner comes from StartApp
        ViewGroup ad = map.findViewById(R.id.ad);
        AppHost.waitFor(() -> ad.getChildCount() > 0);
        assertTrue(ad.getChildAt(0) instanceof com.startapp.android.publish.ads.banner.Banner);
    }

    @Test
    public void aSavedMapIsListedOpensAndIsDeletedFromTheFavourites() throws Exception {
        // Card 1 is Castle Bed Wars. Saving it gives the favourites list exactly one row.
        this.openCard(1).findViewById(R.id.buttonFavourite).performClick();
        ((NavigationView)this.main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_favourites, 0);
        ListView favourites = this.main.findViewById(R.id.listViewFavourites);
        AppHost.waitFor(() -> favourites.getChildCount() == 1);

        // the launcher's Favourites opens the same list
        Intent favouritesMode = new Intent().putExtra("APP_MODE", "MODE_FAV");
        // A separate screen in favourites mode reads the same stored favourites.
        MainActivity favouritesScreen = Robolectric.buildActivity(MainActivity.class, favouritesMode).setup().get();
        ListView favouritesList = favouritesScreen.findViewById(R.id.listViewFavourites);
        assertEquals(View.VISIBLE, favouritesList.getVisibility());
        assertEquals(1, favouritesList.getAdapter().getCount());

        // Clicking the row reopens the saved map through JSON_MAP.
        shadowOf(favourites).performItemClick(0);
        assertTrue(shadowOf(this.main).getNextStartedActivity().getStringExtra("JSON_MAP").contains("Castle Bed Wars"));

        // The delete icon removes the row and the stored favourite. It then shows a toast of the
        // title followed by the channel_deleted text.
        favourites.getChildAt(0).findViewById(R.id.imageViewDeleteSong).performClick();
        assertEquals(0, favourites.getAdapter().getCount());
        assertTrue(FavoritesStore.getFavorites(this.main).isEmpty());
        assertEquals("Castle Bed Wars " + this.main.getString(R.string.channel_deleted), ShadowToast.getTextOfLatestToast());
    }
}

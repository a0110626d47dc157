/*
 * Tests MainActivity against the sample server and configuration. It covers the sync overlay and
 * the cached list on a later launch, the showMaps switch, and case-insensitive title search. It
 * also covers taps on a filtered grid and the drawer's list switching, share, how-to and policy
 * entries.
 */
package com.garridor.bedwars.mcpe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.garridor.bedwars.mcpe.AppHost;
import com.garridor.bedwars.mcpe.R;
import com.garridor.bedwars.mcpe.storage.FilmStore;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private HttpServer server;

    @Before
    public void serve() throws Exception {
        this.server = AppHost.serveSamples();
        // Every test starts from the unmodified sample configuration. A test that needs changes
        // calls configure again.
        AppHost.configure();
    }

    @After
    public void stop() {
        this.server.stop(0);
    }

    @Test
    public void firstLaunchSyncsTheListAndALaterLaunchShowsTheCacheAtOnce() throws Exception {
        // A paused executor holds all AsyncTask work until runAll, so the loading state can be
        // checked first.
        PausedExecutorService downloads = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(downloads);
        Intent intent = new Intent().putExtra("APP_MODE", "MODE_MAPS");
        MainActivity first = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        View sync = first.findViewById(R.id.layoutSync);
        RecyclerView grid = first.findViewById(R.id.recyclerViewFilms);
        assertEquals(View.VISIBLE, sync.getVisibility());
        // The grid has no adapter until the list arrives.
        assertNull(grid.getAdapter());
        // a search before the list has come changes nothing
        ((SearchView)first.findViewById(R.id.searcher)).setQuery("bed", false);

        // Runs the held download. waitFor then lets its result reach the main thread.
        downloads.runAll();
        AppHost.waitFor(() -> sync.getVisibility() == View.GONE);
        assertEquals(4, grid.getAdapter().getItemCount());
        // The downloaded list is also stored, with Sky Bed Wars first.
        assertEquals("Sky Bed Wars", FilmStore.loadFilms(first).get(0).getTitle());

        // the second launch's download has not run
        MainActivity second = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Since this launch's download is still held, its 4 cards can only come from the list the
        // first launch stored.
        assertEquals(View.GONE, second.findViewById(R.id.layoutSync).getVisibility());
        assertEquals(4, ((RecyclerView)second.findViewById(R.id.recyclerViewFilms)).getAdapter().getItemCount());
    }

    @Test
    public void showMapsOtherThanYShowsNoCards() throws Exception {
        // Changing showMaps from Y to N leaves the grid with no adapter, even after the sync
        // overlay hides.
        AppHost.configure("\"showMaps\": \"Y\"", "\"showMaps\": \"N\"");
        Intent intent = new Intent().putExtra("APP_MODE", "MODE_MAPS");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AppHost.waitFor(() -> main.findViewById(R.id.layoutSync).getVisibility() == View.GONE);
        assertNull(((RecyclerView)main.findViewById(R.id.recyclerViewFilms)).getAdapter());
    }

    @Test
    public void searchFiltersTheCardsByTitleIgnoringCase() throws Exception {
        MainActivity main = AppHost.launchMaps();
        SearchView search = main.findViewById(R.id.searcher);
        RecyclerView grid = main.findViewById(R.id.recyclerViewFilms);
        // Matching ignores case. "BED w" keeps two of the four titles, "BED wars c" keeps none,
        // "castle" keeps one, and an empty query restores all four.
        search.setQuery("BED w", false);
        assertEquals(2, grid.getAdapter().getItemCount());
        search.setQuery("BED wars c", false);
        assertEquals(0, grid.getAdapter().getItemCount());
        search.setQuery("castle", false);
        assertEquals(1, grid.getAdapter().getItemCount());
        search.setQuery("", false);
        assertEquals(4, grid.getAdapter().getItemCount());
    }

    @Test
    public void aTapOpensTheMapFromItsOwnScreenAlsoAfterASearch() throws Exception {
        // No interstitial can load, so a tap opens its map at once.
        AppHost.configure("sample-admob-interstitial", "", "sample-facebook-interstitial", "");
        MainActivity first = AppHost.launchMaps();
        // a second screen with its own list, whose tap would open "Sky Bed Wars"
        AppHost.launchMaps();
        RecyclerView grid = first.findViewById(R.id.recyclerViewFilms);
        ((SearchView)first.findViewById(R.id.searcher)).setQuery("castle", false);
        // After filtering, the tap waits until position 0 has a bound view.
        AppHost.waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        AppHost.tapCard(first, 0);
        // Card 0 of the filtered grid is Castle Bed Wars, so the tap used this screen's filtered
        // list.
        assertTrue(shadowOf(first).getNextStartedActivity().getStringExtra("JSON_MAP").contains("Castle Bed Wars"));
    }

    @Test
    public void drawerSwitchesListsSharesAndOpensTheHowToAndPolicyPages() throws Exception {
        MainActivity main = AppHost.launchMaps();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The home item goes through BaseActivity's drawer toggle. Each poll calls computeScroll
        // to advance the drawer's slide.
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        AppHost.waitFor(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.START);
        });

        Menu menu = ((NavigationView)main.findViewById(R.id.nav_view)).getMenu();
        View favourites = main.findViewById(R.id.listViewFavourites);
        View grid = main.findViewById(R.id.recyclerViewFilms);
        // The favourites entry swaps the grid for the favourites list, and the maps entry swaps
        // them back.
        menu.performIdentifierAction(R.id.nav_favourites, 0);
        assertEquals(View.VISIBLE, favourites.getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
        menu.performIdentifierAction(R.id.nav_gallery_channels, 0);
        assertEquals(View.GONE, favourites.getVisibility());
        assertEquals(View.VISIBLE, grid.getVisibility());

        menu.performIdentifierAction(R.id.nav_share, 0);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The share text is the share_text string followed by the package name.
        assertEquals(main.getString(R.string.share_text) + "com.garridor.bedwars.mcpe", share.getStringExtra(Intent.EXTRA_TEXT));

        menu.performIdentifierAction(R.id.nav_how_to_play, 0);
        // Each page entry starts an activity, and its recorded intent is replayed to build that
        // activity.
        HowToPlayActivity howTo = Robolectric.buildActivity(HowToPlayActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("file:///android_asset/how_to_play.html", shadowOf((WebView)howTo.findViewById(R.id.webview)).getLastLoadedUrl());
        menu.performIdentifierAction(R.id.nav_policy, 0);
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf((WebView)policy.findViewById(R.id.webview)).getLastLoadedUrl());
        // screen 4's banner comes from Appnext
        ViewGroup ad = policy.findViewById(R.id.ad);
        AppHost.waitFor(() -> ad.getChildCount() > 0);
        assertTrue(ad.getChildAt(0) instanceof com.appnext.banners.BannerView);
        // both pages ship in the assets
        assertTrue(policy.getAssets().open("how_to_play.html").available() > 0);
        assertTrue(policy.getAssets().open("privacy_policy.html").available() > 0);
    }
}

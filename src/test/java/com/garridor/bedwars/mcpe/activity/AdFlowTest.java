/*
 * Tests BaseActivity's ad chains against the sample server. It covers banner fallback past a
 * failing unit and an interstitial shown before a tapped map opens. It also covers the map opening
 * at once when no interstitial loaded, and each adapter's not-ready and reload behaviour.
 */
package com.garridor.bedwars.mcpe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.garridor.bedwars.mcpe.AppHost;
import com.garridor.bedwars.mcpe.R;
import com.garridor.bedwars.mcpe.ads.AdAdapter;
import com.garridor.bedwars.mcpe.ads.AdMobAdapter;
import com.garridor.bedwars.mcpe.ads.AppnextAdapter;
import com.garridor.bedwars.mcpe.ads.FacebookAdapter;
import com.garridor.bedwars.mcpe.ads.StartAppAdapter;
import com.garridor.bedwars.mcpe.entity.AdUnit;
import com.garridor.bedwars.mcpe.entity.AdUnitState;
import com.garridor.bedwars.mcpe.listener.AdUnitCallback;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Screen 1 of the sample configuration: banners 1 (no placement id), 2, 3; interstitials 1, 2. */
@RunWith(RobolectricTestRunner.class)
public class AdFlowTest {
    private HttpServer server;

    @Before
    public void serve() throws Exception {
        this.server = AppHost.serveSamples();
    }

    @After
    public void stop() {
        this.server.stop(0);
    }

    @Test
    public void aBannerThatFailsFallsBackToTheNextUnit() throws Exception {
        // No replacements, so the sample configuration is used as it is.
        AppHost.configure();
        MainActivity main = AppHost.launchMaps();
        RelativeLayout ad = main.findViewById(R.id.ad);
        AppHost.waitFor(() -> ad.getChildCount() > 0);
        // Banner 1 fails, so banner 2, a Facebook unit, fills the container.
        assertTrue(ad.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertEquals(AdUnitState.FAILED, BaseActivity.appSettings.getBanners().get(0).getState());
    }

    @Test
    public void aLoadedInterstitialShowsFirstAndTheMapOpensWhenItCloses() throws Exception {
        AppHost.configure();
        MainActivity main = AppHost.launchMaps();
        AdUnit unit = BaseActivity.appSettings.getInterstitials().get(0);
        // The tap has to wait for this load, or shouldShowAd would be false and no ad would show.
        AppHost.waitFor(() -> unit.getState() == AdUnitState.LOADED);

        AppHost.tapCard(main, 1);
        // Under Robolectric the interstitial appears as an AlertDialog. While it is up, the tapped
        // map has not started.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(AdUnitState.SHOWED, unit.getState());
        // Only after this button closes the ad does MapMCPEActivity start, carrying card 1's map.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent map = shadowOf(main).getNextStartedActivity();
        assertEquals(MapMCPEActivity.class.getName(), map.getComponent().getClassName());
        assertTrue(map.getStringExtra("JSON_MAP").contains("Castle Bed Wars"));
        // closed, then loaded again for the next tap
        AppHost.waitFor(() -> unit.getState() == AdUnitState.LOADED);
    }

    @Test
    public void withNoInterstitialLoadedTheMapOpensAtOnce() throws Exception {
        // With both interstitial placement ids removed, neither unit can load. Waiting for the
        // second unit to fail means the chain is used up before the tap.
        AppHost.configure("sample-admob-interstitial", "", "sample-facebook-interstitial", "");
        MainActivity main = AppHost.launchMaps();
        AppHost.waitFor(() -> BaseActivity.appSettings.getInterstitials().get(1).getState() == AdUnitState.FAILED);

        AppHost.tapCard(main, 0);
        // No dialog appears, and card 0's map opens directly.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("JSON_MAP").contains("Sky Bed Wars"));
    }

    @Test
    public void eachNetworkReportsNotReadyBeforeALoadAndWhileABannerLoadsAgain() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdUnit unit = new Gson().fromJson("{\"id\": 9, \"placementId\": \"sample\"}", AdUnit.class);
        List<String> calls = new ArrayList<>();
        // A dynamic proxy records every callback's name and returns null for each call.
        AdUnitCallback listener = (AdUnitCallback)Proxy.newProxyInstance(AdUnitCallback.class.getClassLoader(), new Class<?>[]{AdUnitCallback.class}, (proxy, method, args) -> {
            calls.add(method.getName());
            return null;
        });
        for (AdAdapter adapter : new AdAdapter[]{new AdMobAdapter(), new FacebookAdapter(), new StartAppAdapter(), new AppnextAdapter()}) {
            adapter.bannerListener = listener;
            adapter.interstitialListener = listener;
            // A show before any load must report onInterstitialNotReady, once per adapter, which
            // gives the 4 asserted at the end.
            adapter.showInterstitial(unit);
            adapter.loadBanner(activity, unit);
            // Idling the main looper lets the banner load finish, so getView returns a view. A
            // second loadBanner then clears it until that load completes.
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(adapter.getView(unit));
            adapter.loadBanner(activity, unit);
            assertNull(adapter.getView(unit));
        }
        assertEquals(4, Collections.frequency(calls, "onInterstitialNotReady"));
    }
}

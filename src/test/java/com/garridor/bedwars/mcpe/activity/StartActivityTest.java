/*
 * Robolectric tests of StartActivity, run once against the sample HTTP server from
 * AppHost.serveSamples and once with no server. With the server up, the test waits for the maps
 * button to show and clicks it. It then feeds the started intent to MainActivity, waits for its
 * grid to hold 4 items, and checks the intent the favourites button starts. With no server, the
 * error message must appear and both buttons stay GONE.
 */
package com.garridor.bedwars.mcpe.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garridor.bedwars.mcpe.AppHost;
import com.garridor.bedwars.mcpe.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Test
    public void buttonsOpenTheMapsAndTheFavouritesWithTheDownloadedConfiguration() throws Exception {
        // Stopped in finally, so a failing assertion can't leave it running into the other test,
        // which expects no server to answer.
        HttpServer server = AppHost.serveSamples();
        try {
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            View maps = start.findViewById(R.id.buttonMaps);
            AppHost.waitFor(() -> maps.getVisibility() == View.VISIBLE);
            maps.performClick();
            // getNextStartedActivity also takes the intent off the queue, so the later call after
            // the favourites click returns that click's intent, not this one.
            Intent mapsIntent = shadowOf(start).getNextStartedActivity();
            assertEquals("MODE_MAPS", mapsIntent.getStringExtra("APP_MODE"));
            MainActivity main = Robolectric.buildActivity(MainActivity.class, mapsIntent).setup().get();
            RecyclerView grid = main.findViewById(R.id.recyclerViewFilms);
            // The null check comes first so the condition doesn't throw before the adapter has
            // been set.
            AppHost.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4);

            start.findViewById(R.id.buttonFavourites).performClick();
            Intent favouritesIntent = shadowOf(start).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), favouritesIntent.getComponent().getClassName());
            assertEquals("MODE_FAV", favouritesIntent.getStringExtra("APP_MODE"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void anUnreachableServerShowsTheMessageAndNoButtons() throws Exception {
        // No sample server is started here.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        TextView message = start.findViewById(R.id.textViewMessage);
        // The text is compared with the config_error resource, not a literal, so the test follows
        // the app's own text.
        AppHost.waitFor(() -> message.getText().toString().equals(start.getString(R.string.config_error)));
        assertEquals(View.GONE, start.findViewById(R.id.buttonMaps).getVisibility());
        assertEquals(View.GONE, start.findViewById(R.id.buttonFavourites).getVisibility());
    }
}

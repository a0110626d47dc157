/*
 * Manual runner shaped as a JUnit test. It starts StartActivity and waits until either the Maps
 * button shows or the error text is set. Then it either prints the error, or follows Maps into
 * MainActivity and prints each laid-out card's title. It never calls serveSamples, so the sample
 * server must already be running.
 */
package com.garridor.bedwars.mcpe;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garridor.bedwars.mcpe.activity.MainActivity;
import com.garridor.bedwars.mcpe.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: runs the app from its launcher against the sample server that the README starts,
 * and prints the titles that the grid shows. mvn -B test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        View maps = start.findViewById(R.id.buttonMaps);
        TextView message = start.findViewById(R.id.textViewMessage);
        String error = start.getString(R.string.config_error);
        // Either outcome ends the wait, so a failed download prints the error instead of timing
        // out.
        AppHost.waitFor(() -> maps.getVisibility() == View.VISIBLE || message.getText().toString().equals(error));
        if (maps.getVisibility() != View.VISIBLE) {
            System.out.println(error);
            return;
        }
        maps.performClick();
        // Robolectric records the started intent instead of launching it. The intent is replayed
        // into a fresh MainActivity.
        Intent intent = shadowOf(start).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        RecyclerView grid = main.findViewById(R.id.recyclerViewFilms);
        AppHost.waitFor(() -> grid.getChildCount() > 0);
        System.out.println("The grid shows:");
        // Only the children currently laid out are printed, which can be fewer than the list
        // holds.
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("  " + ((TextView)grid.getChildAt(i).findViewById(R.id.textViewMapName)).getText());
        }
    }
}

/*
 * Test helpers used by the Robolectric tests and RunApp. They provide an HTTP server over
 * stubs/server, direct installation of the sample configuration, a maps-screen launcher, a card
 * tap and a polling loop. Start the server before launching, and stop it after each test: the port
 * is fixed, so a second bind while one is open fails.
 */
package com.garridor.bedwars.mcpe;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.garridor.bedwars.mcpe.activity.BaseActivity;
import com.garridor.bedwars.mcpe.activity.MainActivity;
import com.garridor.bedwars.mcpe.entity.AppConfiguration;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part of a run: serves stubs/server on config_url's port, and runs the main looper
 * while the app waits for the network.
 */
public final class AppHost {
    private AppHost() {
    }

    public static HttpServer serveSamples() throws IOException {
        // A backlog of 0 lets the system use its default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        server.createContext("/", exchange -> {
            // The request path maps directly under stubs/server, so /config.json serves
            // stubs/server/config.json.
            File file = new File("stubs/server", exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            // A length of -1 tells HttpServer there is no body, which covers both the 404 case and
            // an empty file. The write of an empty array below then adds nothing.
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** The launcher's part: the sample configuration, with each pair of texts replaced by a test. */
    public static void configure(String... replacements) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/config.json")), StandardCharsets.UTF_8);
        // Arguments come in pairs: ("a", "b", "c", "d") replaces every a with b, then every c with
        // d. An odd count throws ArrayIndexOutOfBoundsException on the last pair.
        for (int i = 0; i < replacements.length; i += 2) {
            json = json.replace(replacements[i], replacements[i + 1]);
        }
        // Sets the static directly, bypassing StartActivity's download. appContentKey is left as
        // it is.
        BaseActivity.appSettings = new Gson().fromJson(json, AppConfiguration.class);
    }

    /** MainActivity as the launcher's Maps button starts it, once its grid shows cards. */
    public static MainActivity launchMaps() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("APP_MODE", "MODE_MAPS");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        RecyclerView grid = main.findViewById(R.id.recyclerViewFilms);
        // The cards appear only after the list download answers, which is why this polls.
        waitFor(() -> grid.getChildCount() > 0);
        return main;
    }

    public static void tapCard(MainActivity main, int position) {
        RecyclerView grid = main.findViewById(R.id.recyclerViewFilms);
        // The holder must be bound. A position with no laid-out view returns null here, and the
        // click throws.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each pass advances the paused main looper by 20 ms and also sleeps 20 ms of real
            // time. The first lets posted callbacks run; the second gives background network
            // threads time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}

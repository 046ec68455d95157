/*
 * Exercises the points bookkeeping and the alarm service under Robolectric. PointsHelper keeps a
 * running total in storage and starts PointsService. The service, run by hand from a recorded
 * start, reports the stored total to a local HTTP endpoint and stops itself. The alarm test checks
 * that AlarmService's player loops while started and stops on destroy.
 */
package com.norronia.earnmoneyapp;

import static com.norronia.earnmoneyapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.listeners.AlarmService;
import app.listeners.PointsHelper;
import app.listeners.PointsService;

/** The loose parts: the points service and its status request, the alarm. */
@RunWith(RobolectricTestRunner.class)
public class LoosePartsTest {

    @Test
    public void addedPointsAreStoredAndReportedToThePointsServer() throws Exception {
        AtomicReference<String> reported = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 18080), 0);
        // Serves /points/status on localhost:18080, keeps the request's points header and answers
        // with a JSON status of true.
        server.createContext("/points/status", exchange -> {
            reported.set(exchange.getRequestHeaders().getFirst("points"));
            byte[] body = "{\"status\": true}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            PointsHelper.addPoints(app, 5, 0);
            PointsHelper.addPoints(app, 7, 0);
            // Both adds accumulate, 5 + 7 = 12, and the total reads back as text.
            assertEquals("12", PointsHelper.getPoints(app, "user_points"));
            Intent started = shadowOf(app).getNextStartedService();
            assertEquals(PointsService.class.getName(), started.getComponent().getClassName());
            // The first recorded start carries the first add's amount, 5.
            assertEquals("5", started.getStringExtra("points"));

            // The next recorded start is run by hand, since Robolectric records started services
            // but does not run them.
            ServiceController<PointsService> service = Robolectric.buildService(PointsService.class,
                    shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
            // Polls until the service stops itself, so the request has been answered before the
            // checks.
            waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
            // The header carried the stored total, 12.
            assertEquals("12", reported.get());
            assertEquals("add", PointsHelper.getPoints(app, "last_time_added"));
        } finally {
            // Stopping the server in finally frees port 18080 even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void alarmPlaysWhileStartedAndStopsWhenDestroyed() {
        Application app = RuntimeEnvironment.getApplication();
        // Every media source reports a 500 ms duration, so the shadow player can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ServiceController<AlarmService> alarm = Robolectric.buildService(AlarmService.class).create().startCommand(0, 1);
        MediaPlayer player = alarm.get().player;
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        // Destroying the service must stop the same player it started.
        alarm.destroy();
        assertFalse(player.isPlaying());
    }
}

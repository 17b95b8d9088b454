package com.velmedex.cyp.battery;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adserver.AdServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the app under Robolectric with the ad server stand-in on the port of the manifest's setting,
 * started before the app's start asks it for the settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected static String serverUrl;

    protected static AdServer server;

    /**
     * Runs before Robolectric creates the application, so the settings fetch at the app's start
     * finds the server up.
     */
    @BeforeClass
    public static void startServer() throws IOException {
        // The port comes from the manifest, so the server listens where the app's SERVER_URL
        // points.
        Matcher url = Pattern.compile("http://localhost:(\\d+)")
                .matcher(Files.readString(Path.of("src/main/AndroidManifest.xml")));
        // Fails at once when the manifest has no localhost URL.
        assertTrue(url.find());
        serverUrl = url.group();
        server = new AdServer(Integer.parseInt(url.group(1)), "stubs/server/adserver/apps.properties");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds, for ten seconds at most.
     */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // The 10 ms sleep lets HTTP threads post their answers; idle then runs them on the main
        // looper.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idle();
        }
    }

    /**
     * Runs the main looper for half a second, so that answers on their way arrive.
     */
    protected static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 500;
        // The condition is time alone, so this always runs the looper for the full 500 ms.
        await(() -> System.currentTimeMillis() > end);
    }

    /**
     * Checks the show and click reports of a slot that reached the server.
     */
    protected static void assertReports(String slot, int shows, int clicks) throws InterruptedException {
        // Waits for at least the counts, then settles and checks them exactly, so a late extra
        // report still fails.
        await(() -> reports(slot, "show") >= shows && reports(slot, "click") >= clicks);
        settle();
        assertEquals(shows, reports(slot, "show"));
        assertEquals(clicks, reports(slot, "click"));
    }

    private static int reports(String slot, String event) {
        // Each server report is "<app id> <slot> <event>".
        return Collections.frequency(server.reports, BuildConfig.APPLICATION_ID + " " + slot + " " + event);
    }

    /**
     * Clicks the view that shows the word, in the tree under the view given.
     */
    protected static boolean click(View view, String word) {
        // contentEquals compares with any CharSequence, such as styled text.
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        // Depth-first: the first match in child order is clicked; false when no view shows the
        // word.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), word)) {
                return true;
            }
        }
        return false;
    }
}

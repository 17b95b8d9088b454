/*
 * Drives the launch screen and the app screen under Robolectric. The first test expects this
 * package's SplashActivity to open the app screen and finish. The second waits for the settings
 * fetched at start, then steps the main looper's clock to check when the interstitial appears,
 * what reaches the server, and that a new one shows after dismissal.
 */
package com.solveDor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.bytedance.sdk.SdkSettings;
import com.velmedex.cyp.battery.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class AppTest extends ServerTest {

    @Test
    public void launchWithoutNetworkOpensTheAppScreen() throws Exception {
        SplashActivity launch = Robolectric.setupActivity(SplashActivity.class);
        await(() -> shadowOf(launch).peekNextStartedActivity() != null);
        assertEquals(com.velmedex.cyp.battery.act.SplashActivity.class.getName(),
                shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void appScreenShowsAnInterstitialAfterFiveSecondsAndAgainAfterItsDismissal() throws Exception {
        // The interstitial depends on ads being open, which the settings fetch at app start must
        // store first.
        await(() -> SdkSettings.isStatusOpen(RuntimeEnvironment.getApplication()));
        Robolectric.setupActivity(com.velmedex.cyp.battery.act.SplashActivity.class);
        // 4900 ms is just short of five seconds, so no dialog may show yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(ShadowDialog.getLatestDialog());
        // The extra 100 ms reaches exactly 5000 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog first = ShadowDialog.getLatestDialog();
        click(first.getWindow().getDecorView(), "AD");
        click(first.getWindow().getDecorView(), "AD");
        // Two clicks on the same ad still count as a single click report, with one show.
        assertReports("TableScreen", 1, 1);

        // Dismissing the first dialog has to run on the looper before the two-second wait counts.
        click(first.getWindow().getDecorView(), "Close");
        shadowOf(getMainLooper()).idle();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> ShadowDialog.getLatestDialog() != first);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The second interstitial adds a show, while clicks stay at the one from the first.
        assertReports("TableScreen", 2, 1);
    }
}

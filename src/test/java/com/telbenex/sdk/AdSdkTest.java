/*
 * Loads each ad kind as an app would, with ads already switched on by the settings fetched at
 * start. Each test records the listener's words in Events and compares their order. It then checks
 * the show and click reports that reached the server. Clicks, skips, closes and timeouts are
 * driven by clicking labelled views and by stepping the main looper's clock.
 */
package com.telbenex.sdk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.SdkSettings;
import com.velmedex.cyp.battery.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * Each ad kind as an app calls it, with the settings fetched at the app's start. The interstitial's
 * test is the app screen's, in com.solveDor.AppTest.
 */
public class AdSdkTest extends ServerTest {

    /**
     * JUnit builds a new test instance for each test, so each test starts with an empty list.
     */
    private final Events events = new Events();

    private Activity activity;

    /**
     * Holds the splash or banner view, which the SDK must empty when the ad ends.
     */
    private FrameLayout container;

    @Before
    public void startApp() throws Exception {
        // Loads would end in "status close" until the start-up fetch has stored an open status.
        await(() -> SdkSettings.isStatusOpen(RuntimeEnvironment.getApplication()));
        activity = Robolectric.setupActivity(Activity.class);
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @Test
    public void splashShowsUntilSkippedOrItsTimeIsOver() throws Exception {
        SplashSdk.getInstance(activity).loadSplashAdvert(container, events, 0.7);
        await(() -> events.contains("show"));
        click(container, "AD");
        // The listener hears both clicks, but the server is expected to get one click report per
        // show.
        click(container, "AD");
        click(container, "Skip");
        assertEquals(List.of("show", "click", "click", "skip"), events);
        assertEquals(0, container.getChildCount());
        assertReports("StartUp", 1, 1);

        events.clear();
        SplashSdk.getInstance(activity).loadSplashAdvert(container, events, 0.7);
        await(() -> events.contains("show"));
        click(container, "AD");
        // Three seconds with no skip let the splash time out on its own.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(List.of("show", "click", "time over"), events);
        assertEquals(0, container.getChildCount());
        // The server's reports build up across the whole test class, so the second round expects
        // totals of 2 and 2.
        assertReports("StartUp", 2, 2);
    }

    @Test
    public void bannerShowsUntilClosedAndRenderFailuresReachTheListener() throws Exception {
        BannerSdk.getInstance(activity).loadBannerAdvert(container, events);
        await(() -> events.contains("show"));
        click(container, "AD");
        click(container, "AD");
        click(container, "Close");
        assertEquals(List.of("show", "click", "click", "close Close"), events);
        assertEquals(0, container.getChildCount());
        assertReports("Banner", 1, 1);

        // the screen closes before the banner renders
        events.clear();
        BannerSdk.getInstance(activity).loadBannerAdvert(container, events);
        // Finishing the screen before the banner renders turns the load into error 40002 instead
        // of a show.
        activity.finish();
        await(() -> !events.isEmpty());
        assertEquals(List.of("error 40002 the activity is finishing"), events);
    }

    @Test
    public void fullScreenVideoShowsUntilSkippedAndClosed() throws Exception {
        AllVideoAdSdk.getInstance(activity).loadAllVidelAdvert(events);
        await(() -> events.contains("show"));
        Dialog video = ShadowDialog.getLatestDialog();
        View view = video.getWindow().getDecorView();
        // In the full-screen video the clickable label is "Download"; repeated clicks again count
        // as one report.
        click(view, "Download");
        click(view, "Download");
        click(view, "Skip");
        // Dismissing the dialog is what produces the close event.
        video.dismiss();
        await(() -> events.contains("close"));
        assertEquals(List.of("show", "click", "click", "skip", "close"), events);
        assertReports("AllVideo", 1, 1);
    }

    @Test
    public void rewardVideoRewardsOncePlayed() throws Exception {
        RewardAdSdk.getInstance(activity).loadRewardAdvert("coins", 10, events);
        await(() -> events.contains("show"));
        Dialog video = ShadowDialog.getLatestDialog();
        click(video.getWindow().getDecorView(), "Download");
        click(video.getWindow().getDecorView(), "Download");
        // Three seconds of playback let the video complete, which triggers the reward carrying the
        // amount 10 and the name "coins" passed above.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        video.dismiss();
        await(() -> events.contains("close"));
        assertEquals(List.of("show", "click", "click", "complete", "reward true 10 coins", "close"), events);
        assertReports("JLVideo", 1, 1);
    }
}

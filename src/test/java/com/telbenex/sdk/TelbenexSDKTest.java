/*
 * Checks what app start stores, and what every ad load reports when its settings are missing, when
 * ads are off, or when the ad network was never started. The last two tests use a plain
 * Application, so BatteryApplication's init never runs and each test sets up the SDK state itself.
 */
package com.telbenex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.SdkSettings;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.velmedex.cyp.battery.BuildConfig;
import com.velmedex.cyp.battery.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

public class TelbenexSDKTest extends ServerTest {

    /**
     * Same order as the expected code ids below.
     */
    private static final String[] SLOTS = {"StartUp", "Banner", "TableScreen", "AllVideo", "JLVideo"};

    @Test
    public void appStartStoresTheSettingsAndStartsTheAdNetwork() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The settings fetch at app start runs asynchronously, so the test waits for the status it
        // stores.
        await(() -> SdkSettings.isStatusOpen(app));
        assertEquals(BuildConfig.APPLICATION_ID, SdkSettings.getAppId(app));
        // Code ids that the local server's settings give this app, in SLOTS order.
        String[] codeIds = {"887100101", "945100102", "945100103", "945100104", "945100105"};
        for (int i = 0; i < SLOTS.length; i++) {
            assertEquals(codeIds[i], SdkSettings.getCodeId(app, SLOTS[i]));
        }
        // Reads TTAdSdk's static context field by reflection to prove the ad network was started
        // with the application.
        assertSame(app, ReflectionHelpers.getStaticField(TTAdSdk.class, "context"));
    }

    @Test
    @Config(application = Application.class)
    public void unknownAppIdLeavesTheSlotsEmptySoEachLoadEndsIn10009() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The server rejects this app id, so no code id is stored; settle() lets that answer
        // arrive first.
        TelbenexSDK.getInstance().init(app, "com.unknown.app", false);
        settle();
        // Five entries, one per ad kind, each ending in error 10009.
        assertEquals(Collections.nCopies(5, "error 10009 广告位 id 为空，广告未初始化，或初始化失败"), loadAll());
    }

    @Test
    @Config(application = Application.class)
    public void closedStatusAndLoadErrorsReachTheListener() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (String slot : SLOTS) {
            // Any non-empty code id gets past the empty-slot error, so the status check is
            // reached.
            SdkSettings.setCodeId(app, slot, "1");
        }
        SdkSettings.setStatus(app, false);
        assertEquals(Collections.nCopies(5, "status close"), loadAll());

        // ads on, but this application never started the ad network
        SdkSettings.setStatus(app, true);
        // With the status open but no ad network started, each load ends in error 40000 instead.
        assertEquals(Collections.nCopies(5, "error 40000 the ad SDK is not initialised"), loadAll());
    }

    /**
     * Loads each ad kind, with one listener, and returns what it heard.
     */
    private static Events loadAll() throws InterruptedException {
        // Uses a fresh activity and a single listener, so the returned entries follow the order in
        // which answers arrive; settle() waits for any that come asynchronously.
        Activity activity = Robolectric.setupActivity(Activity.class);
        Events events = new Events();
        SplashSdk.getInstance(activity).loadSplashAdvert(new FrameLayout(activity), events, 0.7);
        BannerSdk.getInstance(activity).loadBannerAdvert(new FrameLayout(activity), events);
        InteractionSdk.getInstance(activity).loadInteractionAdvert(events);
        AllVideoAdSdk.getInstance(activity).loadAllVidelAdvert(events);
        RewardAdSdk.getInstance(activity).loadRewardAdvert("coins", 10, events);
        settle();
        return events;
    }
}

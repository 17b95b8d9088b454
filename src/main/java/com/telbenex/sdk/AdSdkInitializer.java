/*
 * Starts TTAdSdk with a config built from the caller's app id, channel name and debug flag, with
 * notifications off and pages allowed over the lock screen.
 */
package com.telbenex.sdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 聚合广告 SDK 初始化
 */
public class AdSdkInitializer {

    /**
     * 初始化广告SDK
     */
    public static void initAdSdk(String appId, String channelName, Context context, boolean debug) {
        // The application context is passed rather than the given one, which may be an Activity;
        // direct downloads are limited to Wi-Fi, 4G and 3G, and the channel name goes in as the
        // app name.
        TTAdSdk.init(context.getApplicationContext(),
                new TTAdConfig.Builder()
                        .allowShowNotify(false)
                        .paid(true)
                        .useTextureView(true)
                        .allowShowPageWhenScreenLock(true)
                        .debug(debug)
                        .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI,
                                TTAdConstant.NETWORK_STATE_4G,
                                TTAdConstant.NETWORK_STATE_3G)
                        .appId(appId) //应用id
                        .appName(channelName)
                        .build());
    }

}

/*
 * Stand-in for the ad network SDK (com.bytedance.sdk.openadsdk), which no registry here serves:
 * plain placeholder ads so that the aggregator's code runs. Only the members the project calls.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    /**
     * The application init was given; a load from any other one counts as a load before init.
     */
    static Context context;

    public static void init(Context context, TTAdConfig config) {
        TTAdSdk.context = context;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}

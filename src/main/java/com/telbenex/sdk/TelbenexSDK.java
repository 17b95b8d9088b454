package com.telbenex.sdk;

import android.content.Context;

import com.bytedance.sdk.SdkSettings;
import com.bytedance.sdk.b.b.AdServerClient;

/**
 * SDK 初始化
 */
public class TelbenexSDK {
    private static class TelbenexSdkHolder {
        private static final TelbenexSDK instance = new TelbenexSDK();
    }

    public static TelbenexSDK getInstance() {
        return TelbenexSdkHolder.instance;
    }
    private TelbenexSDK() {}

    /**
     * Same as init with debug false.
     */
    public void init(Context context, String appId) {
        init(context, appId, false);
    }
    /**
     * Stores the app id and debug flag via SdkSettings before the report object is built, so both
     * are set before forward.fetchSettings runs.
     */
    public void init(Context context, String appId, boolean debug) {
        SdkSettings.setAppId(context, appId);
        SdkSettings.setDebug(context, debug);
        AdServerClient forward = new AdServerClient(context, debug);
        forward.fetchSettings(appId);
    }

}

package com.bytedance.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's settings: app id and debug flag from init, the ad status and each slot's code id
 * from the ad server.
 */
public class SdkSettings {

    /**
     * Every setting lives in this one private preferences file, so all keys written here must stay
     * distinct.
     */
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("telbenex_sdk", Context.MODE_PRIVATE);
    }

    public static void setAppId(Context context, String appId) {
        // apply() writes to disk later, but a read in this process right after sees the new value.
        preferences(context).edit().putString("app_id", appId).apply();
    }

    public static String getAppId(Context context) {
        return preferences(context).getString("app_id", "");
    }

    public static void setDebug(Context context, boolean debug) {
        preferences(context).edit().putBoolean("debug", debug).apply();
    }

    public static boolean isDebug(Context context) {
        return preferences(context).getBoolean("debug", false);
    }

    /**
     * Stores the code id of a slot: StartUp, Banner, TableScreen, AllVideo or JLVideo.
     */
    public static void setCodeId(Context context, String slotName, String codeId) {
        // The "slot_" prefix keeps slot keys apart from "app_id", "debug" and "status": slot
        // "Banner" is stored under "slot_Banner".
        preferences(context).edit().putString("slot_" + slotName, codeId).apply();
    }

    /**
     * The code id of a slot; empty until init has fetched the settings.
     */
    public static String getCodeId(Context context, String slotName) {
        return preferences(context).getString("slot_" + slotName, "");
    }

    public static void setStatus(Context context, boolean status) {
        preferences(context).edit().putBoolean("status", status).apply();
    }

    /**
     * Whether ads are switched on.
     */
    public static boolean isStatusOpen(Context context) {
        // False by default, so ads stay off until a settings fetch stores status 1.
        return preferences(context).getBoolean("status", false);
    }
}

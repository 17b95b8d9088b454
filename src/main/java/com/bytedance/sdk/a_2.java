package com.bytedance.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's settings: app id and debug flag from init, the ad status and each slot's code id
 * from the ad server.
 */
public class a_2 {

    private static SharedPreferences e(Context context) {
        return context.getSharedPreferences("telbenex_sdk", Context.MODE_PRIVATE);
    }

    public static void b(Context context, String appId) {
        e(context).edit().putString("app_id", appId).apply();
    }

    public static String c(Context context) {
        return e(context).getString("app_id", "");
    }

    public static void b(Context context, boolean debug) {
        e(context).edit().putBoolean("debug", debug).apply();
    }

    public static boolean d(Context context) {
        return e(context).getBoolean("debug", false);
    }

    /**
     * Stores the code id of a slot: StartUp, Banner, TableScreen, AllVideo or JLVideo.
     */
    public static void a(Context context, String slotName, String codeId) {
        e(context).edit().putString("slot_" + slotName, codeId).apply();
    }

    /**
     * The code id of a slot; empty until init has fetched the settings.
     */
    public static String a(Context context, String slotName) {
        return e(context).getString("slot_" + slotName, "");
    }

    public static void a(Context context, boolean status) {
        e(context).edit().putBoolean("status", status).apply();
    }

    /**
     * Whether ads are switched on.
     */
    public static boolean a(Context context) {
        return e(context).getBoolean("status", false);
    }
}

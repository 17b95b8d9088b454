/*
 * Stand-in for the analytics library (com.bytedance.embedapplog), which no registry here serves:
 * only the members that the sender a.j calls.
 */
package com.bytedance.embedapplog.c;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.json.JSONObject;

public class b {

    /**
     * The log URLs of the header's app, at the ad server of the manifest's meta-data
     * com.telbenex.sdk.SERVER_URL.
     */
    public static String[] a(Context context, JSONObject header) {
        try {
            String server = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("com.telbenex.sdk.SERVER_URL");
            return new String[]{server + "/log?app_id=" + Uri.encode(header.optString("app_id"))};
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Stand-in for the network library (com.bytedance.sdk.adnet.core) that TextBodyRequest builds on,
 * which no registry here serves in this form. Only what TextBodyRequest calls or overrides.
 */
package com.bytedance.sdk.adnet.core;

import android.util.Log;

public class NetLog {

    public static void d(String format, Object... args) {
        Log.d("NetLog", String.format(format, args));
    }
}

/*
 * Stand-in for the analytics library (com.bytedance.embedapplog), which no registry here serves:
 * only the members that the sender a.j calls.
 */
package com.bytedance.embedapplog.util;

import android.util.Log;

public class g {

    public static void d(String message, Throwable throwable) {
        Log.d("AppLog", message, throwable);
    }
}

/*
 * Stand-in for the analytics library (com.bytedance.embedapplog), which no registry here serves:
 * only the members that the sender a.j calls.
 */
package com.bytedance.embedapplog.a;

import android.content.Context;

/**
 * A worker of the analytics engine.
 */
abstract class c {

    final Context context;

    c(Context context) {
        this.context = context;
    }

    abstract String e();

    abstract boolean a();

    abstract long b();

    abstract long[] c();

    abstract boolean d();
}

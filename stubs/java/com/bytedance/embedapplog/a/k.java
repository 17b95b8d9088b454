/*
 * Stand-in for the analytics library (com.bytedance.embedapplog), which no registry here serves:
 * only the members that the sender a.j calls.
 */
package com.bytedance.embedapplog.a;

import com.bytedance.embedapplog.d.g;

import org.json.JSONArray;

/**
 * A session: its header info and its events.
 */
class k {

    private final g c;

    private final JSONArray d;

    k(g headerInfo, JSONArray events) {
        c = headerInfo;
        d = events;
    }

    g a() {
        return c;
    }

    JSONArray b() {
        return d;
    }
}

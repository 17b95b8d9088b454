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

    private final g headerInfo;

    private final JSONArray events;

    k(g headerInfo, JSONArray events) {
        this.headerInfo = headerInfo;
        this.events = events;
    }

    g a() {
        return headerInfo;
    }

    JSONArray b() {
        return events;
    }
}

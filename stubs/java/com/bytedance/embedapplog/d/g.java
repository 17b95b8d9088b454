/*
 * Stand-in for the analytics library (com.bytedance.embedapplog), which no registry here serves:
 * only the members that the sender a.j calls.
 */
package com.bytedance.embedapplog.d;

import org.json.JSONObject;

/**
 * The header info of a session.
 */
public class g {

    public final JSONObject header;

    public g(JSONObject header) {
        this.header = header;
    }
}

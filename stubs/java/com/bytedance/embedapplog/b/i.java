/*
 * Stand-in for the analytics library (com.bytedance.embedapplog), which no registry here serves:
 * only the members that the sender a.j calls.
 */
package com.bytedance.embedapplog.b;

import org.json.JSONObject;

/**
 * The header and the ids that go with each pack.
 */
public class i {

    private final JSONObject c;

    private final JSONObject d;

    public i(JSONObject header, JSONObject ids) {
        c = header;
        d = ids;
    }

    public JSONObject a() {
        return c;
    }

    public JSONObject b() {
        return d;
    }
}

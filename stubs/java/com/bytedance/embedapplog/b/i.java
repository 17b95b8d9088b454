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

    private final JSONObject header;

    private final JSONObject ids;

    public i(JSONObject header, JSONObject ids) {
        this.header = header;
        this.ids = ids;
    }

    public JSONObject a() {
        return header;
    }

    public JSONObject b() {
        return ids;
    }
}

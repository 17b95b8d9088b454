/*
 * Stand-in for the analytics library (com.bytedance.embedapplog), which no registry here serves:
 * only the members that the sender a.j calls.
 */
package com.bytedance.embedapplog.d;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The store of packs waiting to be sent, kept in memory.
 */
public class c {

    private final ArrayList<h> packs = new ArrayList<>();

    public ArrayList<h> a() {
        return new ArrayList<>(packs);
    }

    /**
     * Packs a session with its ids and header.
     */
    public void a(JSONObject ids, g headerInfo, JSONArray events) {
        try {
            JSONObject pack = new JSONObject().put("ids", ids).put("header", headerInfo.header)
                    .put("events", events);
            packs.add(new h(pack.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Nothing in this stand-in logs events outside a session, so nothing is pending to pack.
     */
    public void a(Context context, JSONObject header) {
    }

    public void a(Context context) {
    }

    /**
     * Drops the sent packs; the unsent stay with their code.
     */
    public void a(ArrayList<h> sent, ArrayList<h> unsent) {
        packs.removeAll(sent);
    }
}

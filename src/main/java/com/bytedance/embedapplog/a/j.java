/*
 * Uploads stored event records on a schedule. Once the configured interval has passed, d() first
 * packs a new batch from the header provider's JSON and the current session info, then sends every
 * stored record and hands the sent and unsent lists back to the store. b() gives the next due
 * time, counted from the last fully successful send.
 */
package com.bytedance.embedapplog.a;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONObject;

class j extends c {

    private final com.bytedance.embedapplog.b.i headerProvider;

    private final com.bytedance.embedapplog.b.h config;

    private final com.bytedance.embedapplog.d.c eventStore;

    private long lastSentTime;
    private long lastPackTime;

    j(Context context, com.bytedance.embedapplog.d.c eventStore, com.bytedance.embedapplog.b.h config,
                  com.bytedance.embedapplog.b.i headerProvider) {
        super(context);
        this.eventStore = eventStore;
        this.config = config;
        this.headerProvider = headerProvider;
    }

    @Override
    String e() {
        return "s";
    }

    @Override
    boolean a() {
        return true;
    }

    @Override
    long b() {
        long y = config.y();
        // Values above 60000 and values of zero or less both become 60000. For example, 30000
        // stays 30000, so the next run is due 30 s after lastSentTime, while 90000 or -1 gives
        // 60000.
        if (y > 60000) {
            y = 60000L;
        } else if (y <= 0) {
            y = 60000L;
        }
        // c() returns this array, so it always holds the value from the latest b() call.
        intervals[0] = y;
        return lastSentTime + y;
    }

    private static final long[] intervals = {60000L};

    @Override
    long[] c() {
        return intervals;
    }

    @Override
    public boolean d() {

        // Uses the raw config value, not the one clamped in b(). If the JSON, the session info or
        // its header is null, lastPackTime stays as it is, so the next call tries again.
        if (System.currentTimeMillis() > lastPackTime + config.y()) {
            JSONObject aIds = headerProvider.b();
            k sessionInfo = e.d();
            if (sessionInfo != null && aIds != null) {
                com.bytedance.embedapplog.d.g headerInfo = sessionInfo.a();
                if (headerInfo != null) {
                    eventStore.a(aIds, headerInfo, sessionInfo.b());
                    lastPackTime = System.currentTimeMillis();
                }
            }
        }

        ArrayList<com.bytedance.embedapplog.d.h> array = eventStore.a();
        ArrayList<com.bytedance.embedapplog.d.h> sendArr = new ArrayList<>(array.size());
        ArrayList<com.bytedance.embedapplog.d.h> unSendArr = new ArrayList<>(array.size());

        eventStore.a(context, headerProvider.a());
        eventStore.a(context);

        String[] sign = com.bytedance.embedapplog.c.b.a(context, headerProvider.a());

        int code;
        for (com.bytedance.embedapplog.d.h rec : array) {
            code = com.bytedance.embedapplog.c.a.a(sign, rec.h, config);
            // Only code 200 counts as sent. Any other code is kept in j on the record before it
            // goes to the unsent list.
            if (code == 200) {
                sendArr.add(rec);
            } else {
                rec.j = code;
                unSendArr.add(rec);
            }
        }

        if (sendArr.size() > 0 || unSendArr.size() > 0) {
            eventStore.a(sendArr, unSendArr);
        }

        com.bytedance.embedapplog.util.g.d(e() + sendArr.size() + " " + array.size(), null);
        // An empty store also counts as all sent, so lastSentTime moves forward even when nothing
        // was uploaded.
        boolean allSucc = sendArr.size() == array.size();
        if (allSucc) {
            lastSentTime = System.currentTimeMillis();
        }
        return allSucc;
    }
}

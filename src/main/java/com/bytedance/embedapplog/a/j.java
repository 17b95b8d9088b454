package com.bytedance.embedapplog.a;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONObject;

class j extends c {

    private final com.bytedance.embedapplog.b.i e_3;

    private final com.bytedance.embedapplog.b.h c;

    private final com.bytedance.embedapplog.d.c d;

    private long f;
    private long g_3;

    j(Context context, com.bytedance.embedapplog.d.c eventStore, com.bytedance.embedapplog.b.h config,
                  com.bytedance.embedapplog.b.i headerProvider) {
        super(context);
        this.d = eventStore;
        this.c = config;
        this.e_3 = headerProvider;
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
        long y = c.y();
        if (y > 60000) {
            y = 60000L;
        } else if (y <= 0) {
            y = 60000L;
        }
        b_4[0] = y;
        return f + y;
    }

    private static final long[] b_4 = {60000L};

    @Override
    long[] c() {
        return b_4;
    }

    @Override
    public boolean d() {

        if (System.currentTimeMillis() > g_3 + c.y()) {
            JSONObject aIds = e_3.b();
            k sessionInfo = e.d();
            if (sessionInfo != null && aIds != null) {
                com.bytedance.embedapplog.d.g headerInfo = sessionInfo.a();
                if (headerInfo != null) {
                    d.a(aIds, headerInfo, sessionInfo.b());
                    g_3 = System.currentTimeMillis();
                }
            }
        }

        ArrayList<com.bytedance.embedapplog.d.h> array = d.a();
        ArrayList<com.bytedance.embedapplog.d.h> sendArr = new ArrayList<>(array.size());
        ArrayList<com.bytedance.embedapplog.d.h> unSendArr = new ArrayList<>(array.size());

        d.a(a_4, e_3.a());
        d.a(a_4);

        String[] sign = com.bytedance.embedapplog.c.b.a(a_4, e_3.a());

        int code;
        for (com.bytedance.embedapplog.d.h rec : array) {
            code = com.bytedance.embedapplog.c.a.a(sign, rec.h, c);
            if (code == 200) {
                sendArr.add(rec);
            } else {
                rec.j = code;
                unSendArr.add(rec);
            }
        }

        if (sendArr.size() > 0 || unSendArr.size() > 0) {
            d.a(sendArr, unSendArr);
        }

        com.bytedance.embedapplog.util.g.d(e() + sendArr.size() + " " + array.size(), null);
        boolean allSucc = sendArr.size() == array.size();
        if (allSucc) {
            f = System.currentTimeMillis();
        }
        return allSucc;
    }
}

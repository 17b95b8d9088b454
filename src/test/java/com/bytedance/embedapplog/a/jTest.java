/*
 * Tests j, built from a store c, settings h holding an interval, and an i holding a header and
 * ids, against the local ad server. The first test sets the engine's session and checks what d()
 * returns, what the store holds and what the server records, for a known and then an unknown app
 * id. The second test checks what b() returns for three intervals.
 */
package com.bytedance.embedapplog.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bytedance.embedapplog.b.h;
import com.bytedance.embedapplog.b.i;
import com.bytedance.embedapplog.d.c;
import com.bytedance.embedapplog.d.g;
import com.velmedex.cyp.battery.ServerTest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

public class jTest extends ServerTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private final c store = new c();

    private j sender(String appId, long interval) throws JSONException {
        // Only the header's app id varies between the senders; the device id is fixed.
        return new j(app, store, new h(interval), new i(new JSONObject().put("app_id", appId),
                new JSONObject().put("device_id", "device-1")));
    }

    @Test
    public void sendsTheSessionAndKeepsWhatFailsWithItsCode() throws Exception {
        // e.d() returns this static field, so the session must be set before d() runs.
        e.session = new k(new g(new JSONObject().put("session_id", "session-1")), new JSONArray().put("launch"));

        assertTrue(sender("com.battery.easy", 1000).d());
        assertTrue(store.a().isEmpty());
        // The server records each report as the app id followed by a word, here "log"; exactly one
        // must arrive.
        assertEquals(1, Collections.frequency(server.reports, "com.battery.easy log"));

        assertFalse(sender("com.unknown.app", 1000).d());
        assertEquals(1, store.a().size());
        // The single entry kept in the store is expected to carry 404 in its field j.
        assertEquals(404, store.a().get(0).j);
    }

    @Test
    public void intervalIsCappedAtOneMinute() throws Exception {
        // Worked numbers: 30000 stays 30000, 120000 becomes 60000, and 0 also gives 60000.
        assertEquals(30000, sender("com.battery.easy", 30000).b());
        assertEquals(60000, sender("com.battery.easy", 120000).b());
        assertEquals(60000, sender("com.battery.easy", 0).b());
    }
}

/*
 * Checks TextBodyRequest through a minimal subclass: the bytes of its body, a null body, its
 * content type, and that cancelling stops delivery to the listener.
 */
package com.bytedance.sdk.adnet.body;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bytedance.sdk.adnet.core.NetworkResponse;
import com.bytedance.sdk.adnet.core.Response;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class TextBodyRequestTest {

    private static class TextRequest extends TextBodyRequest<String> {

        TextRequest(String body, Response.Listener<String> listener) {
            // Method 1 and a localhost URL only satisfy the constructor; nothing is sent.
            super(1, "http://localhost/", body, listener);
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            // Parsing is not under test, so any empty response will do.
            return new Response<>();
        }
    }

    @Test
    public void sendsUtf8JsonAndDeliversUntilCancelled() {
        List<Response<String>> delivered = new ArrayList<>();
        TextRequest request = new TextRequest("{\"名称\":\"电池\"}", delivered::add);
        // Non-ASCII text makes each character several UTF-8 bytes, so any other encoding would
        // produce a different array.
        byte[] utf8 = "{\"名称\":\"电池\"}".getBytes(StandardCharsets.UTF_8);
        assertArrayEquals(utf8, request.getBody());
        assertArrayEquals(utf8, request.getPostBody());
        // A null body gives null bytes rather than an exception.
        assertNull(new TextRequest(null, delivered::add).getBody());
        assertEquals("application/json; charset=utf-8", request.getBodyContentType());

        Response<String> response = new Response<>();
        request.deliverResponse(response);
        request.cancel();
        // Delivered after cancel(), so the listener must not get it; the list holds only the first
        // response.
        request.deliverResponse(new Response<>());
        assertEquals(List.of(response), delivered);
    }
}

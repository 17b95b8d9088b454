/*
 * Sends a string body as UTF-8 with a JSON content type and leaves turning the raw response into T
 * to subclasses. The listener is shared between cancel and deliverResponse and is read and written
 * only while holding lock. Once cancel has run, delivery finds no listener and the response is
 * dropped.
 */
package com.bytedance.sdk.adnet.body;

import com.bytedance.sdk.adnet.core.Request;
import com.bytedance.sdk.adnet.core.Response;
import com.bytedance.sdk.adnet.core.NetLog;
import com.bytedance.sdk.adnet.core.NetworkResponse;

import java.io.UnsupportedEncodingException;

public abstract class TextBodyRequest<T> extends Request<T> {

    private final Object lock = new Object();

    /** The listener interface for receiving response events. */
    private Response.Listener<T> listener;

    private final String body;

    private static final String CONTENT_TYPE = String.format("application/json; charset=%s", "utf-8");

    public TextBodyRequest(int method, String url, String body, Response.Listener<T> listener) {
        super(method, url, listener);
        this.listener = listener;
        this.body = body;
    }

    @Override
    public void cancel() {
        super.cancel();
        // Clearing the listener under the same lock that deliverResponse reads it with means a
        // response arriving after cancel is not handed on.
        synchronized (lock) {
            listener = null;
        }
    }

    @Override
    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    @Override
    protected void deliverResponse(Response<T> response) {
        Response.Listener<T> listener;
        // Only a local copy is taken inside the lock, so the listener callback runs outside it.
        synchronized (lock) {
            listener = this.listener;
        }
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    @Deprecated
    public byte[] getPostBody() {
        return getBody();
    }

    /** Returns which content type for server to interpret this post data */
    @Override
    public String getBodyContentType() {
        return CONTENT_TYPE;
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body gives a null array, which means no request body.
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            NetLog.d("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8");
            return null;
        }
    }
}

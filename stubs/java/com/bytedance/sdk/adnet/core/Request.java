/*
 * Stand-in for the network library (com.bytedance.sdk.adnet.core) that TextBodyRequest builds on,
 * which no registry here serves in this form. Only what TextBodyRequest calls or overrides.
 */
package com.bytedance.sdk.adnet.core;

public abstract class Request<T> {

    public Request(int method, String url, Response.Listener<T> listener) {
    }

    /**
     * Nothing to stop: this stand-in has no queue that runs requests.
     */
    public void cancel() {
    }

    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    protected abstract void deliverResponse(Response<T> response);

    @Deprecated
    public byte[] getPostBody() {
        return getBody();
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    public byte[] getBody() {
        return null;
    }
}

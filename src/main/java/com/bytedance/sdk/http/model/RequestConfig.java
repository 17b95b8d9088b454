/*
 * Holds the URL, body and millisecond timeouts for one POST request. The setters return this so
 * calls can be chained.
 */
package com.bytedance.sdk.http.model;

import java.util.HashMap;

public class RequestConfig {

    private int readTimeout;

    private int connectTimeout;

    private String url;

    private String body;

    public RequestConfig() {
        // 30 000 ms read and 5 000 ms connect, and no setter changes them.
        this.readTimeout = 30 * 1000;
        this.connectTimeout = 5 * 1000;
        new HashMap<>();
    }


    public int getConnectTimeout() {
        return connectTimeout;
    }


    public RequestConfig setUrl(String url) {
        this.url = url;
        return this;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public String getUrl() {
        return url;
    }


    public RequestConfig setBody(String body) {
        this.body = body;
        return this;
    }

    public String getBody() {
        return body;
    }
}

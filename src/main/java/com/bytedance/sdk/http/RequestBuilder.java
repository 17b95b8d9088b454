/*
 * A fluent builder that fills one RequestConfig and then posts it. Calling execute wraps that
 * config in a PostTask and starts it through a TaskRunner.
 */
package com.bytedance.sdk.http;

import com.bytedance.sdk.http.model.RequestConfig;
import com.bytedance.sdk.http.model.ResponseCallback;
import com.bytedance.sdk.http.task.PostTask;
import com.bytedance.sdk.http.task.TaskRunner;

public class RequestBuilder {

    private RequestConfig config;

    public RequestBuilder() {
        this.config = new RequestConfig();
    }

    public static RequestBuilder create() {
        return new RequestBuilder();
    }


    public RequestBuilder setUrl(String url) {
        this.config.setUrl(url);
        return this;
    }

    public RequestBuilder setBody(String body) {
        this.config.setBody(body);
        return this;
    }

    /**
     * Returns as soon as the worker thread has started, and the callback gets the result later.
     * The same config object is reused if execute is called again.
     */
    public RequestBuilder execute(ResponseCallback<String> callback) {
        new TaskRunner(new PostTask(this.config, callback)).run();
        return this;
    }

}

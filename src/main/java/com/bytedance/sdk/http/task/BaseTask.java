package com.bytedance.sdk.http.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.sdk.http.model.RequestConfig;
import com.bytedance.sdk.http.model.ResponseCallback;

import java.io.IOException;
import java.net.MalformedURLException;

/**
 * A request run by TaskRunner. Subclasses report through the handler, which calls the callback on
 * the main thread: 1001 success with the body text, 1002 a non-200 status, 1003 a malformed URL,
 * 1004 any other I/O error.
 */
public abstract class BaseTask {

    protected RequestConfig config;

    protected ResponseCallback callback;

    /**
     * Bound to the main looper, so callbacks run on the main thread whatever thread the task posts
     * from.
     */
    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Any other message code is ignored and the callback never hears of it.
            switch (msg.what) {
                case 1001:
                    // msg.obj goes to the raw callback unchecked, so a subclass must post the type
                    // the callback expects.
                    callback.onSuccess(msg.obj);
                    break;
                case 1002:
                    callback.onFailure(new IOException("response code is not 200"));
                    break;
                case 1003:
                    callback.onFailure(new MalformedURLException("malformed url: " + config.getUrl()));
                    break;
                case 1004:
                    callback.onFailure(new IOException("request failed: " + config.getUrl()));
                    break;
            }
        }
    };

    public abstract void startTask();

    public String getBody() {
        return config.getBody();
    }
}

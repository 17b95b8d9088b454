/*
 * Receives a request's result, and onStart is an optional hook.
 */
package com.bytedance.sdk.http.model;

public abstract class ResponseCallback<T> {

    public void onStart() {

    }

    public abstract void onSuccess(T response);

    public abstract void onFailure(Throwable throwable);

}

/*
 * Stand-in for the network library (com.bytedance.sdk.adnet.core) that TextBodyRequest builds on,
 * which no registry here serves in this form. Only what TextBodyRequest calls or overrides.
 */
package com.bytedance.sdk.adnet.core;

public class Response<T> {

    public interface Listener<T> {
        void onResponse(Response<T> response);
    }
}

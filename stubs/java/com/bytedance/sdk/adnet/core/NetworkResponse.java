/*
 * Stand-in for the network library (com.bytedance.sdk.adnet.core) that TextBodyRequest builds on,
 * which no registry here serves in this form. Only what TextBodyRequest calls or overrides.
 */
package com.bytedance.sdk.adnet.core;

public class NetworkResponse {

    public final int statusCode;

    public final byte[] data;

    public NetworkResponse(int statusCode, byte[] data) {
        this.statusCode = statusCode;
        this.data = data;
    }
}

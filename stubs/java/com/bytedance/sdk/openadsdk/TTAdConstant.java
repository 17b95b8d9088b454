/*
 * Stand-in for the ad network SDK (com.bytedance.sdk.openadsdk), which no registry here serves:
 * plain placeholder ads so that the aggregator's code runs. Only the members the project calls.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {

    public static final int NETWORK_STATE_WIFI = 1;

    public static final int NETWORK_STATE_3G = 3;

    public static final int NETWORK_STATE_4G = 4;
}

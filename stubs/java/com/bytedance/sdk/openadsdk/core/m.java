/*
 * Stand-in for the ad network SDK (com.bytedance.sdk.openadsdk), which no registry here serves:
 * plain placeholder ads so that the aggregator's code runs. Only the members the project calls.
 */
package com.bytedance.sdk.openadsdk.core;

public class m {

    private static double width;

    /**
     * Keeps the width of the next interstitial.
     */
    public static void c(double width) {
        m.width = width;
    }
}

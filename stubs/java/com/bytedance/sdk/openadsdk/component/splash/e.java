/*
 * Stand-in for the ad network SDK (com.bytedance.sdk.openadsdk), which no registry here serves:
 * plain placeholder ads so that the aggregator's code runs. Only the members the project calls.
 */
package com.bytedance.sdk.openadsdk.component.splash;

public class e {

    private static double ratio;

    /**
     * Keeps the accepted ratio of the next splash ad.
     */
    public static void s(double ratio) {
        e.ratio = ratio;
    }
}

/*
 * Stand-in for the ad network SDK (com.bytedance.sdk.openadsdk), which no registry here serves:
 * plain placeholder ads so that the aggregator's code runs. Only the members the project calls.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();
    }
}

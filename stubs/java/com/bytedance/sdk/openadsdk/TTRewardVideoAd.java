/*
 * Stand-in for the ad network SDK (com.bytedance.sdk.openadsdk), which no registry here serves:
 * plain placeholder ads so that the aggregator's code runs. Only the members the project calls.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.widget.LinearLayout;

public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    private AdSlot slot;

    private boolean showDownLoadBar;

    private RewardAdInteractionListener listener;

    private final Runnable complete = () -> {
        listener.onVideoComplete();
        listener.onRewardVerify(true, slot.rewardAmount, slot.rewardName);
    };

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setShowDownLoadBar(boolean show) {
        showDownLoadBar = show;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the video in a dialog; the reward follows when the playing time is over.
     */
    public void showRewardVideoAd(Activity activity) {
        LinearLayout view = Placeholder.video(activity, 0xFFC62828, () -> listener.onAdShow(), complete,
                () -> listener.onAdClose());
        if (showDownLoadBar) {
            Placeholder.button(view, "Download", v -> listener.onAdVideoBarClick());
        }
    }
}

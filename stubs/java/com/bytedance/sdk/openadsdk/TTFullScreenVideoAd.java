/*
 * Stand-in for the ad network SDK (com.bytedance.sdk.openadsdk), which no registry here serves:
 * plain placeholder ads so that the aggregator's code runs. Only the members the project calls.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.widget.LinearLayout;

public class TTFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    private final Runnable complete = () -> listener.onVideoComplete();

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the video in a dialog; it completes when the playing time is over, unless skipped.
     */
    public void showFullScreenVideoAd(Activity activity) {
        LinearLayout view = Placeholder.video(activity, 0xFF6A1B9A, () -> listener.onAdShow(), complete,
                () -> listener.onAdClose());
        Placeholder.button(view, "Download", v -> listener.onAdVideoBarClick());
        Placeholder.button(view, "Skip", v -> {
            Placeholder.HANDLER.removeCallbacks(complete);
            listener.onSkippedVideo();
        });
    }
}

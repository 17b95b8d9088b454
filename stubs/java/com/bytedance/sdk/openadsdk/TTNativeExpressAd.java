/*
 * Stand-in for the ad network SDK (com.bytedance.sdk.openadsdk), which no registry here serves:
 * plain placeholder ads so that the aggregator's code runs. Only the members the project calls.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private LinearLayout view;

    private ExpressAdInteractionListener listener;

    private TTAdDislike.DislikeInteractionCallback dislike;

    /**
     * Set while the ad shows as an interstitial; its Close button then closes the dialog.
     */
    private Dialog dialog;

    TTNativeExpressAd(Context context, int colour) {
        view = Placeholder.view(context, colour, () -> listener.onAdShow(view, 1), v -> listener.onAdClicked(v, 1));
        Placeholder.button(view, "Close", v -> {
            if (dialog != null) {
                dialog.dismiss();
            } else {
                dislike.onSelected(0, "Close");
            }
        });
    }

    /**
     * This stub ignores the interval, while the SDK rotates banner ads at this interval.
     */
    public void setSlideIntervalTime(int intervalTime) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
    }

    /**
     * Fails when the screen that asked for the ad is finishing.
     */
    public void render() {
        if (((Activity) view.getContext()).isFinishing()) {
            listener.onRenderFail(view, "the activity is finishing", 40002);
        } else {
            listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
        }
    }

    public void showInteractionExpressAd(Activity activity) {
        dialog = Placeholder.dialog(activity, view, d -> ((AdInteractionListener) listener).onAdDismiss());
    }
}

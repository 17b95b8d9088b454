/*
 * Stand-in for the ad network SDK (com.bytedance.sdk.openadsdk), which no registry here serves:
 * plain placeholder ads so that the aggregator's code runs. Only the members the project calls.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class TTSplashAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final LinearLayout view;

    private AdInteractionListener listener;

    private final Runnable timeOver = () -> listener.onAdTimeOver();

    TTSplashAd(Context context) {
        view = Placeholder.view(context, 0xFF1565C0, () -> {
            listener.onAdShow(getSplashView(), 1);
            Placeholder.HANDLER.postDelayed(timeOver, Placeholder.PLAYING_TIME);
        }, v -> listener.onAdClicked(v, 1));
        Placeholder.button(view, "Skip", v -> {
            Placeholder.HANDLER.removeCallbacks(timeOver);
            listener.onAdSkip();
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}

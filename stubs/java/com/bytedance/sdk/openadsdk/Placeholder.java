/*
 * Stand-in for the ad network SDK (com.bytedance.sdk.openadsdk), which no registry here serves:
 * plain placeholder ads so that the aggregator's code runs. Only the members the project calls.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The placeholder ad: a solid colour with the word AD, and buttons with a word each.
 */
final class Placeholder {

    static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * How long a splash counts down and a video plays, in ms.
     */
    static final long PLAYING_TIME = 3000;

    /**
     * onShow runs on the main thread once the view is attached to a window; onAdClick on a click
     * on the word AD.
     */
    static LinearLayout view(Context context, int colour, final Runnable onShow, View.OnClickListener onAdClick) {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(colour);
        TextView ad = new TextView(context);
        ad.setText("AD");
        ad.setTextColor(Color.WHITE);
        ad.setTextSize(32);
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(onAdClick);
        view.addView(ad, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                HANDLER.post(onShow);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    static void button(LinearLayout view, String word, View.OnClickListener onClick) {
        Button button = new Button(view.getContext());
        button.setText(word);
        button.setOnClickListener(onClick);
        view.addView(button);
    }

    /**
     * Plays a video placeholder in a dialog: onShow once shown, onComplete when the playing time is
     * over, and onClose when the dialog closes, which stops the playing time.
     */
    static LinearLayout video(Activity activity, int colour, Runnable onShow, final Runnable onComplete,
                              final Runnable onClose) {
        LinearLayout view = view(activity, colour, () -> {
            onShow.run();
            HANDLER.postDelayed(onComplete, PLAYING_TIME);
        }, null);
        dialog(activity, view, d -> {
            HANDLER.removeCallbacks(onComplete);
            onClose.run();
        });
        return view;
    }

    static Dialog dialog(Activity activity, View view, DialogInterface.OnDismissListener onDismiss) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(onDismiss);
        dialog.show();
        return dialog;
    }
}

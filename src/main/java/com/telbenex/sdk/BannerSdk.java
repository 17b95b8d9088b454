/*
 * Loads express banner ads into a caller-supplied FrameLayout. loadBannerAdvert validates the
 * "Banner" code id and the open status, then loadBanner measures the screen width and requests the
 * ads. The first returned ad is bound to interaction and dislike listeners and then rendered. Its
 * view is placed in the container only after rendering succeeds, and load errors or a dislike
 * choice empty the container again. Shows and the first click per show are reported through
 * AdServerClient, with the click flag shared by the single instance.
 */
package com.telbenex.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.SdkSettings;
import com.bytedance.sdk.b.b.AdServerClient;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.telbenex.sdk.listener.BannerAdListener;

import java.util.List;

/**
 * Loads and shows banner ads.
 */
public class BannerSdk {

    /**
     * Whether a click has already been reported for the current show.
     */
    private boolean clicked = false;
    /**
     * Callback listener.
     */
    private BannerAdListener listener;

    /**
     * Static and overwritten by every getInstance call; used for screen metrics, resources, the
     * dislike dialog and reports.
     */
    private static Activity activity;
    /**
     * Holds only the first ad of the latest load; a new load replaces it.
     */
    private TTNativeExpressAd expressAd;
    private TTAdNative adNative;

    /**
     * Returns the one shared instance after storing the Activity that all later calls will use.
     */
    public static BannerSdk getInstance(Activity activity){
        BannerSdk.activity = activity;
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder{
        private static final BannerSdk INSTANCE = new BannerSdk();
    }

    /**
     * Loads a banner ad.
     *
     * @param container ad container
     */
    public void loadBannerAdvert(FrameLayout container) {
        // Loads without a listener, so errors and status closure are not reported to the caller.
        loadBannerAdvert(container,null);
    }

    /**
     * Loads a banner ad.
     *
     * @param container ad container
     * @param listenerInit   callback, may be null
     */
    public void loadBannerAdvert(FrameLayout container, BannerAdListener listenerInit) {
        // The listener is set before validation, so both early exits report to the listener passed
        // in.
        this.listener = listenerInit;
        // With an empty "Banner" code id the container is left untouched, the listener gets
        // onError 10009 with a fixed message, and no ad is requested.
        if (TextUtils.isEmpty(SdkSettings.getCodeId(activity, "Banner"))) {
            if (this.listener != null) {
                this.listener.onError(10009, "\u5e7f\u544a\u4f4d id \u4e3a\u7a7a\uff0c\u5e7f\u544a\u672a\u521d\u59cb\u5316\uff0c\u6216\u521d\u59cb\u5316\u5931\u8d25");
            }
            return;
        }
        if(!SdkSettings.isStatusOpen(activity)){
            if (this.listener != null) {
                this.listener.onAdvertStatusClose();
            }
            return;
        }

        loadBanner(container);
    }

    /**
     * Requests a banner ad sized to the screen width.
     */
    private void loadBanner(final FrameLayout container) {
        // The container is emptied before the request, so any old banner disappears even if the
        // new load fails.
        container.removeAllViews();
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        ttAdManager.requestPermissionIfNecessary(activity);
        adNative = ttAdManager.createAdNative(activity);
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        defaultDisplay.getMetrics(dm);
        // Uses the full physical width in pixels, which pxToDp converts to dp for the slot.
        int screenWidthPx = dm.widthPixels;
        // Three ads are requested, but onNativeExpressAdLoad only uses the first one.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(SdkSettings.getCodeId(activity, "Banner"))
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(pxToDp(screenWidthPx), 0) // width in dp, height 0
                .setImageAcceptedSize(640, 320)
                .build();
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onError(code, message);
                }
                // On a load error the container is also cleared.
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result is ignored without notifying the listener, which leaves
                // the container empty from the earlier clear.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                expressAd = ads.get(0);
                // The slide interval is given in milliseconds; 30 * 1000 is 30 seconds.
                expressAd.setSlideIntervalTime(30 * 1000);
                bindExpressListener(expressAd, container);
                // Rendering is asynchronous; onRenderSuccess or onRenderFail below reports the
                // outcome.
                expressAd.render();
            }
        });
    }

    private void bindExpressListener(TTNativeExpressAd ttNativeExpressAd, final FrameLayout container) {
        ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                // Only the first click after a show is reported to the server, but the listener
                // hears every click.
                if (!clicked) {
                    clicked = true;
                    new AdServerClient(activity).report("Banner", "click", SdkSettings.getAppId(activity));
                }
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdShow(View view, int i) {
                // a new show allows one more click report
                clicked = false;

                // Every show resets the click flag above and sends one "show" report.
                new AdServerClient(activity).report("Banner", "show", SdkSettings.getAppId(activity));

                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                // A render failure is forwarded as onError with the ad library's code and message,
                // and the container stays empty.
                if (listener != null) {
                    listener.onError(i, s);
                }
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                // The view replaces whatever the container held, so the container holds at most
                // one banner view.
                container.removeAllViews();
                container.addView(view);
            }
        });
        // The dislike callback is bound after the interaction listener, and both close over the
        // same container.
        bindDislikeCallback(ttNativeExpressAd, container);
    }

    /**
     * Clears the container when the user dismisses the ad.
     */
    private void bindDislikeCallback(TTNativeExpressAd ttNativeExpressAd, final FrameLayout container) {
        ttNativeExpressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                if (listener != null) {
                    listener.onSelectedClose(value);
                }
                // After the listener hears which option was chosen, the banner is removed from the
                // screen.
                container.removeAllViews();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onRefuse() {

            }

        });
    }

    /**
     * Rounds to the nearest dp: 1080 px at density 2.75 gives 392.73 + 0.5, truncated to 393.
     */
    private int pxToDp(float pxValue){
        final float scale = activity.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}

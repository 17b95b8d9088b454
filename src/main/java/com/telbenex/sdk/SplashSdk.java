/*
 * Loads one splash ad into a FrameLayout supplied by the caller and forwards its events to an
 * optional SplashAdListener. getInstance stores the Activity in a static field shared by every
 * call, so call it before any loadSplashAdvert overload. Every overload leads into the
 * three-argument form, which checks the StartUp code id and the ad status in SdkSettings. Only
 * then does requestSplashAd build an AdSlot sized to the screen and load the ad. Each show, and
 * the first click after it, is reported through AdServerClient. Errors, timeouts, skips and
 * time-overs clear the layout.
 */
package com.telbenex.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.SdkSettings;
import com.bytedance.sdk.b.b.AdServerClient;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.bytedance.sdk.openadsdk.component.splash.e;
import com.telbenex.sdk.listener.SplashAdListener;

/**
 * 开屏广告 SDK
 */
public class SplashSdk {
    /**
     * Every getInstance call overwrites this, so the singleton works with whichever Activity was
     * passed last, including in the report calls.
     */
    private static Activity activity;
    private TTAdNative adNative;
    /**
     * Each three-argument load replaces this, even with null, so callbacks from an earlier request
     * reach the newest listener.
     */
    private SplashAdListener listener;
    /**
     * Keeps click reporting to once per display: onAdShow clears it and the first onAdClicked sets
     * it.
     */
    private boolean clickReported = false;

    /**
     * Class initialization of the holder creates the single instance once, on the first
     * getInstance call.
     */
    private static class SplashSdkHolder {
        private static final SplashSdk instance = new SplashSdk();
    }

    public static SplashSdk getInstance(Activity activity) {
        SplashSdk.activity = activity;
        return SplashSdkHolder.instance;
    }

    /**
     * Runs without a listener; the other short overloads pass an acceptedRatio of 0.
     */
    public void loadSplashAdvert(FrameLayout mSplashFrameLayout, double acceptedRatio) {
        loadSplashAdvert(mSplashFrameLayout, null, acceptedRatio);
    }

    public void loadSplashAdvert(FrameLayout mSplashFrameLayout) {
        loadSplashAdvert(mSplashFrameLayout, null, 0);
    }

    public void loadSplashAdvert(FrameLayout mSplashFrameLayout, SplashAdListener listener) {
        loadSplashAdvert(mSplashFrameLayout, listener, 0);
    }

    private void requestSplashAd(final FrameLayout mSplashFrameLayout, double acceptedRatio) {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        ttAdManager.requestPermissionIfNecessary(activity);
        adNative = ttAdManager.createAdNative(activity);

        e.s(acceptedRatio);
        // The full display size in pixels becomes the accepted image size, for example 1080 by
        // 2340 on a screen of that size.
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(SdkSettings.getCodeId(activity, "StartUp"))
                .setImageAcceptedSize(width, height)
                .setSupportDeepLink(true)
                .build();
        // The last argument is the load timeout in milliseconds, so 60000 gives 60 seconds before
        // onTimeout fires.
        adNative.loadSplashAd(adSlot, new TTAdNative. SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                if (listener != null)
                    listener.onError(code, message);
                // Errors clear the container so no partial view stays on screen.
                mSplashFrameLayout.removeAllViews();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // A null ad or view returns with no callback, so the listener hears nothing and
                // the container keeps its contents.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                if (view == null) {
                    return;
                }

                // Old views are removed first so that a repeated load leaves only one splash view.
                mSplashFrameLayout.removeAllViews();

                //把SplashView 添加到ViewGroup中
                mSplashFrameLayout.addView(view);

                //设置广告交互监听类
                ad.setSplashInteractionListener(new TTSplashAd. AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (listener != null) listener.onAdClick();
                        // Only the first click after each show is reported; later clicks still
                        // reach the listener.
                        if (!clickReported) {
                            clickReported = true;
                            //点击后上报数据
                            AdServerClient forward = new AdServerClient(activity);
                            forward.report("StartUp", "click", SdkSettings.getAppId(activity));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (listener != null) listener.onAdShow();
                        // Reset on each display so that a click on this display is reported again.
                        clickReported = false;

                        //广告展示后上报数据
                        AdServerClient forward = new AdServerClient(activity);
                        forward.report("StartUp", "show", SdkSettings.getAppId(activity));
                    }

                    @Override
                    public void onAdSkip() {
                        if (listener != null) listener.onAdSkip();
                        mSplashFrameLayout.removeAllViews();
                    }

                    @Override
                    public void onAdTimeOver() {
                        if (listener != null) listener.onAdTimeOver();
                        mSplashFrameLayout.removeAllViews();
                    }
                });
            }
            @Override
            public void onTimeout() {
                // A timeout reaches the listener as onError with code 10119.
                if (listener != null) listener.onError(10119, "开屏广告加载超时");
                mSplashFrameLayout.removeAllViews();
            }
        }, 60000);
    }

    public void loadSplashAdvert(FrameLayout mSplashFrameLayout, SplashAdListener listener, final double acceptedRatio) {
        this.listener = listener;
        // A missing StartUp code id stops the load with error 10009 before any SDK call.
        if (TextUtils.isEmpty(SdkSettings.getCodeId(activity, "StartUp"))) {
            if (this.listener != null)
                this.listener.onError(10009, "广告位 id 为空，广告未初始化，或初始化失败");
            return;
        }
        // When the settings mark ads as closed, only onAdvertStatusClose is sent and nothing
        // loads.
        if(!SdkSettings.isStatusOpen(activity)) {
            if (this.listener != null) this.listener.onAdvertStatusClose();
            return;
        }
        requestSplashAd(mSplashFrameLayout, acceptedRatio);
    }
}

/*
 * Loads and shows express interstitial ads for the "TableScreen" code id. Four overloads all lead
 * to one method, which stores the listener, checks the code id and open status, and calls
 * requestInteraction. That method sizes a square ad from the screen, requests one ad, and binds a
 * listener whose onRenderSuccess shows the ad. The interstitial therefore appears only after
 * render is called and succeeds. As in the other classes, the Activity is static and replaced by
 * getInstance, and the click flag limits click reports to one per show.
 */
package com.telbenex.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.bytedance.sdk.SdkSettings;
import com.bytedance.sdk.b.b.AdServerClient;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.core.m;
import com.telbenex.sdk.listener.InteractionAdListener;

import java.util.List;

/**
 * Loads and shows interstitial ads.
 */
public class InteractionSdk {

    /**
     * Whether a click has already been reported for the current show.
     */
    private boolean clicked = false;

    /**
     * Replaced by each load call; callbacks from an earlier ad go to the newest listener.
     */
    private InteractionAdListener listener;
    private static Activity activity;
    private TTNativeExpressAd expressAd;
    /**
     * Recreated on every request.
     */
    private TTAdNative adNative;

    public static InteractionSdk getInstance(Activity activity){
        InteractionSdk.activity = activity;
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder{
        private static final InteractionSdk INSTANCE = new InteractionSdk();
    }

    /**
     * Loads an interstitial with automatic size.
     */
    public void loadInteractionAdvert(){
        // A width of 0 together with a null listener: no callbacks reach the caller.
        loadInteractionAdvert(null,0);
    }

    /**
     * Loads an interstitial with a custom size.
     * @param width width
     */
    public void loadInteractionAdvert(double width){
        // Only the width is customised here; it goes unchanged to requestInteraction.
        loadInteractionAdvert(null,width);
    }

    /**
     * Loads an interstitial with automatic size.
     */
    public void loadInteractionAdvert(InteractionAdListener listenerInit){
        loadInteractionAdvert(listenerInit,0);
    }

    /**
     * Loads an interstitial.
     * @param width width
     */
    public void loadInteractionAdvert(InteractionAdListener listenerInit, double width){
        // Set before validation, so both early exits report to this call's listener.
        this.listener = listenerInit;
        // An empty "TableScreen" code id ends the call with onError 10009 and a fixed message.
        if(TextUtils.isEmpty(SdkSettings.getCodeId(activity, "TableScreen"))){
            if(this.listener != null){
                this.listener.onError(10009, "\u5e7f\u544a\u4f4d id \u4e3a\u7a7a\uff0c\u5e7f\u544a\u672a\u521d\u59cb\u5316\uff0c\u6216\u521d\u59cb\u5316\u5931\u8d25");
            }
            return;
        }
        // A closed status calls onAdvertStatusClose and stops before any request.
        if(!SdkSettings.isStatusOpen(activity)){
            if(this.listener != null){
                this.listener.onAdvertStatusClose();
            }
            return;
        }
        requestInteraction(width);
    }

    private void requestInteraction(double width) {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        ttAdManager.requestPermissionIfNecessary(activity);
        adNative = ttAdManager.createAdNative(activity);
        // The width argument is passed here before the ad size is worked out from the screen.
        m.c(width);

        int mExpressViewWidth;
        int mExpressViewHeight;
        // The orientation decides which screen side the size is taken from.
        int currentOrientation = activity.getResources().getConfiguration().orientation;
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        defaultDisplay.getMetrics(outMetrics);
        // the ad size follows the shorter screen side minus a margin
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            // For example, a landscape screen 1080 px high gives an 880 by 880 px ad.
            mExpressViewHeight = outMetrics.heightPixels - 200;
            mExpressViewWidth = mExpressViewHeight;
        } else if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            // For a portrait screen 1080 px wide, both sides become 880 px.
            mExpressViewWidth = outMetrics.widthPixels - 200;
            mExpressViewHeight = mExpressViewWidth;
        } else {
            // Any other orientation value leaves both sides at 0.
            mExpressViewWidth = 0;
            mExpressViewHeight = 0;
        }

        // The express width is in dp with height 0, while the image size stays in pixels; 880 px
        // at density 2.75 becomes 320 dp.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(SdkSettings.getCodeId(activity, "TableScreen"))
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(pxToDp(mExpressViewWidth), 0)
                .setImageAcceptedSize(mExpressViewWidth, mExpressViewHeight)
                .build();

        // A load error is only forwarded; nothing is shown.
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                if(listener != null){
                    listener.onError(i,s);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty or null list ends the flow silently, with no error callback.
                if (list == null || list.size() == 0) {
                    return;
                }
                expressAd = list.get(0);
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        // the interstitial is shown only after rendering succeeds
                        expressAd.showInteractionExpressAd(activity);

                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        // A render failure means showInteractionExpressAd is never called, and the
                        // listener gets the library's code and message.
                        if(listener != null){
                            listener.onError(i, s);
                        }
                    }

                    @Override
                    public void onAdClicked(View view, int i) {
                        if(listener != null){
                            listener.onAdClick();
                        }

                        // At most one "click" report per show, although every click reaches the
                        // listener.
                        if (!clicked) {
                            clicked = true;
                            new AdServerClient(activity).report("TableScreen", "click", SdkSettings.getAppId(activity));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        if(listener != null){
                            listener.onAdShow();
                        }
                        // a new show allows one more click report
                        clicked = false;

                        // Each show resets the click flag and sends one "show" report.
                        new AdServerClient(activity).report("TableScreen", "show", SdkSettings.getAppId(activity));
                    }

                    @Override
                    public void onAdDismiss() {
                        if(listener != null){
                            listener.onAdDismiss();
                        }
                    }
                });
                // Rendering starts only after the listener is attached, so onRenderSuccess can
                // show the ad.
                expressAd.render();
            }
        });
    }

    /**
     * Rounds px / density to the nearest integer, for example 880 / 2.75 = 320, plus 0.5,
     * truncated to 320.
     */
    private int pxToDp(float pxValue){
        final float scale = activity.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}

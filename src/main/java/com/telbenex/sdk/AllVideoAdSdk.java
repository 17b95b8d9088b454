/*
 * Wraps the TTAdSdk full-screen video flow. A caller gets the shared instance with an Activity and
 * then calls loadAllVidelAdvert. That call checks the "AllVideo" code id and the open status in
 * SdkSettings before requesting an ad. A loaded ad is shown at once, and its callbacks are
 * forwarded to the current listener. Each show and the first click of each show are also reported
 * through AdServerClient. The Activity is static and replaced by every getInstance call, so later
 * loads and callbacks use whichever Activity was passed most recently.
 */
package com.telbenex.sdk;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.SdkSettings;
import com.bytedance.sdk.b.b.AdServerClient;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.telbenex.sdk.listener.AllVideoAdListener;

/**
 * Loads and shows full-screen video ads.
 */
public class AllVideoAdSdk {

    /**
     * Whether a click has already been reported for the current show.
     */
    private boolean clicked = false;

    /**
     * Replaced by every load call, so callbacks from an ad that is still running go to whichever
     * listener was set last.
     */
    private AllVideoAdListener listener;
    /**
     * Set only through getInstance; every SDK call and report below reads it, so getInstance must
     * run before any load.
     */
    private static Activity activity;

    /**
     * Each call overwrites the shared Activity and returns the same instance; the holder class is
     * initialised on first access, so the instance is created once.
     */
    public static AllVideoAdSdk getInstance(Activity activity){
        AllVideoAdSdk.activity = activity;
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder{
        private static final AllVideoAdSdk INSTANCE = new AllVideoAdSdk();
    }

    /**
     * Loads and shows a full-screen video ad.
     */
    public void loadAllVidelAdvert(){
        // With a null listener, the empty-code-id and closed-status exits finish without notifying
        // anyone.
        loadAllVidelAdvert(null);
    }

    /**
     * Creates a new TTAdNative for every request, and the slot uses fixed sizes rather than
     * measuring the screen.
     */
    private void loadFullScreenAd() {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        ttAdManager.requestPermissionIfNecessary(activity);
        final TTAdNative mTTAdNative = ttAdManager.createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(SdkSettings.getCodeId(activity, "AllVideo"))
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(1)
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onError(code, message);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The interaction listener is attached before showFullScreenVideoAd, so the first
                // show callback is not missed.
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        if (listener != null) {
                            listener.onAdShow();
                        }
                        // a new show allows one more click report
                        clicked = false;

                        // One "show" report per onAdShow, tagged with the slot type and the app id
                        // from SdkSettings.
                        new AdServerClient(activity).report("AllVideo", "show", SdkSettings.getAppId(activity));
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        if (listener != null) {
                            listener.onAdVideoBarClick();
                        }
                        // For example, three bar clicks during one show reach the listener three
                        // times but produce a single "click" report.
                        if (!clicked) {
                            clicked = true;
                            new AdServerClient(activity).report("AllVideo", "click", SdkSettings.getAppId(activity));
                        }

                    }

                    @Override
                    public void onAdClose() {
                        if (listener != null) {
                            listener.onAdClose();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        if (listener != null) {
                            listener.onVideoComplete();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (listener != null) {
                            listener.onSkippedVideo();
                        }
                    }
                });
                // The ad is shown as soon as it loads; the cached callback below does nothing, so
                // there is no preloading.
                ad.showFullScreenVideoAd(activity);
            }

            @Override
            public void onFullScreenVideoCached() {

            }
        });
    }

    /**
     * Loads and shows a full-screen video ad.
     */
    public void loadAllVidelAdvert(AllVideoAdListener listenerInit){
        // The listener is refreshed before the checks below, so even early failures use the new
        // listener.
        this.listener = listenerInit;
        // An empty "AllVideo" code id ends the call with onError 10009 and a fixed message, and no
        // ad is requested.
        if(TextUtils.isEmpty(SdkSettings.getCodeId(activity, "AllVideo"))){
            if(this.listener != null){
                this.listener.onError(10009, "\u5e7f\u544a\u4f4d id \u4e3a\u7a7a\uff0c\u5e7f\u544a\u672a\u521d\u59cb\u5316\uff0c\u6216\u521d\u59cb\u5316\u5931\u8d25");
            }
            return;
        }
        // A closed status is reported through onAdvertStatusClose instead of onError, and no ad is
        // requested.
        if(!SdkSettings.isStatusOpen(activity)){
            if(this.listener != null){
                this.listener.onAdvertStatusClose();
            }
            return;
        }
        loadFullScreenAd();
    }
}

/*
 * Loads and shows rewarded videos for the "JLVideo" code id, passing the caller's reward name and
 * amount into the ad request. loadRewardAdvert stores the listener and checks the code id and open
 * status, then requestRewardVideo builds the slot and loads the ad. On load the ad gets its
 * interaction listener through bindAdListener and is shown immediately. Shows and the first click
 * per show are reported through AdServerClient. Reward verification results are passed to the
 * listener exactly as the ad library delivers them.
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
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.telbenex.sdk.listener.RewardAdListener;

/**
 * Loads and shows rewarded video ads.
 */
public class RewardAdSdk {

    /**
     * Whether a click has already been reported for the current show.
     */
    private boolean clicked = false;

    /**
     * Replaced on each load call and read by every callback of the latest bound ad.
     */
    private RewardAdListener listener;
    private static Activity activity;
    /**
     * Holds the most recently loaded ad; each new load overwrites it.
     */
    private TTRewardVideoAd rewardVideoAd;

    /**
     * Stores the Activity statically, which later loads and reports use, and returns the one
     * shared instance.
     */
    public static RewardAdSdk getInstance(Activity activity){
        RewardAdSdk.activity = activity;
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder{
        private static final RewardAdSdk INSTANCE = new RewardAdSdk();
    }

    /**
     * Loads without a listener, so errors, status closure and reward verification go unreported.
     */
    public void loadRewardAdvert(String rewardName, int rewardAmount){
        loadRewardAdvert(rewardName, rewardAmount, null);
    }

    /**
     * Loads and shows a rewarded video.
     * @param rewardName reward name
     * @param rewardAmount reward amount
     */
    public void loadRewardAdvert(String rewardName, int rewardAmount, RewardAdListener listenerInit){
        // The listener is updated before validation, so early exits use this call's listener.
        this.listener = listenerInit;
        // An empty "JLVideo" code id ends the call with onError 10009 and a fixed message.
        if(TextUtils.isEmpty(SdkSettings.getCodeId(activity, "JLVideo"))){
            if(this.listener != null){
                this.listener.onError(10009, "\u5e7f\u544a\u4f4d id \u4e3a\u7a7a\uff0c\u5e7f\u544a\u672a\u521d\u59cb\u5316\uff0c\u6216\u521d\u59cb\u5316\u5931\u8d25");
            }
            return;
        }
        // A closed status calls onAdvertStatusClose, and no ad is requested.
        if(!SdkSettings.isStatusOpen(activity)){
            if(this.listener != null){
                this.listener.onAdvertStatusClose();
            }
            return;
        }
        requestRewardVideo(rewardName, rewardAmount);
    }

    private void requestRewardVideo(String rewardName, int rewardAmount) {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        ttAdManager.requestPermissionIfNecessary(activity);
        TTAdNative mTTAdNative = ttAdManager.createAdNative(activity);
        // The reward name and amount go into the slot unchanged, and the image size is fixed
        // rather than measured.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(SdkSettings.getCodeId(activity, "JLVideo"))
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName(rewardName)
                .setRewardAmount(rewardAmount)
                .setUserID("")
                .setOrientation(1)
                .setMediaExtra("media_extra")
                .build();
        // Each request creates its own TTAdNative; the load result arrives through this listener.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if(listener != null){
                    listener.onError(code, message);
                }
            }

            // Caching is ignored, because the ad is shown as soon as it loads.
            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                rewardVideoAd = ad;
                rewardVideoAd.setShowDownLoadBar(true);
                bindAdListener(rewardVideoAd);
                // The interaction listener is bound before the show call, so the first onAdShow is
                // caught.
                rewardVideoAd.showRewardVideoAd(activity);
            }
        });
    }

    private void bindAdListener(TTRewardVideoAd rewardVideoAd) {
        rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                if(listener != null){
                    listener.onAdShow();
                }
                // a new show allows one more click report
                clicked = false;

                // One "show" report per show; resetting the flag first lets the next click be
                // reported again.
                new AdServerClient(activity).report("JLVideo", "show", SdkSettings.getAppId(activity));
            }

            @Override
            public void onAdVideoBarClick() {
                if(listener != null){
                    listener.onAdVideoBarClick();
                }
                // Repeated bar clicks in one show reach the listener each time but send only one
                // "click" report.
                if (!clicked) {
                    clicked = true;
                    new AdServerClient(activity).report("JLVideo", "click", SdkSettings.getAppId(activity));
                }
            }

            @Override
            public void onAdClose() {
                if(listener != null){
                    listener.onAdClose();
                }
            }

            @Override
            public void onVideoComplete() {
                if(listener != null){
                    listener.onVideoComplete();
                }
            }

            @Override
            public void onVideoError() {
                if(listener != null){
                    // Playback errors are mapped to onError with code -10001 and a fixed message.
                    listener.onError(-10001, "\u6fc0\u52b1\u89c6\u9891\u52a0\u8f7d\u51fa\u9519");
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                // The verification flag, amount and name come from the ad library, not from the
                // values passed to loadRewardAdvert.
                if(listener != null){
                    listener.onRewardVerify(rewardVerify, rewardAmount, rewardName);
                }
            }

            // Skips are not forwarded, so the listener cannot tell a skipped video from one that
            // simply closed.
            @Override
            public void onSkippedVideo() {
            }
        });
    }
}

/*
 * Callbacks for a rewarded video; onRewardVerify passes whether the reward was verified, its
 * amount and an info string.
 */
package com.telbenex.sdk.listener;

/**
 * 聚合广告 激励广告 回调监听器
 */
public interface RewardAdListener {
    void onError(int status, String msg);

    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onVideoComplete();

    void onRewardVerify(boolean verify, int amount, String info);

    void onAdvertStatusClose();
}

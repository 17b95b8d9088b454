/*
 * Callbacks for a video ad, covering errors with a status code, display, bar click, close,
 * completion, skip and closed ads.
 */
package com.telbenex.sdk.listener;

/**
 * 聚合广告 视频广告 回调监听器
 */
public interface AllVideoAdListener {
    void onError(int status, String msg);

    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onVideoComplete();

    void onSkippedVideo();

    void onAdvertStatusClose();
}

/*
 * Callbacks called by SplashSdk; a load timeout arrives through onError with code 10119.
 */
package com.telbenex.sdk.listener;

/**
 * 聚合广告 开屏广告 回调监听器
 */
public interface SplashAdListener {
    void onError(int status, String message);

    void onAdShow();

    void onAdClick();

    void onAdSkip();

    void onAdTimeOver();

    void onAdvertStatusClose();
}

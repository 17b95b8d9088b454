/*
 * Callbacks for an interstitial ad: errors, clicks, display, dismissal and ads switched off.
 */
package com.telbenex.sdk.listener;

/**
 * 聚合广告 插屏广告 回调监听器
 */
public interface InteractionAdListener {
    void onError(int code, String message);

    void onAdClick();

    void onAdShow();

    void onAdDismiss();

    void onAdvertStatusClose();
}

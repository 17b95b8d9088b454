/*
 * Callbacks for a banner ad host; onSelectedClose carries a message, while the others report
 * events or errors.
 */
package com.telbenex.sdk.listener;

/**
 * 聚合广告 Banner广告 回调监听器
 */
public interface BannerAdListener {
    void onError(int code, String message);

    void onAdShow();

    void onAdClicked();

    void onSelectedClose(String message);

    void onAdvertStatusClose();
}

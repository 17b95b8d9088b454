/*
 * Acts as a listener for all five ad kinds and appends one short word per callback to itself, so
 * tests compare the list with List.of. Callbacks with the same meaning share a word: the three
 * click callbacks all add "click", and both skip callbacks add "skip". This lets one expected list
 * describe any ad kind.
 */
package com.telbenex.sdk;

import com.telbenex.sdk.listener.AllVideoAdListener;
import com.telbenex.sdk.listener.BannerAdListener;
import com.telbenex.sdk.listener.InteractionAdListener;
import com.telbenex.sdk.listener.RewardAdListener;
import com.telbenex.sdk.listener.SplashAdListener;

import java.util.ArrayList;

/**
 * Records what an ad listener hears, in order.
 */
class Events extends ArrayList<String> implements SplashAdListener, BannerAdListener,
        InteractionAdListener, AllVideoAdListener, RewardAdListener {

    @Override
    public void onError(int code, String message) {
        // Code and message in one entry, such as "error 40002 the activity is finishing".
        add("error " + code + " " + message);
    }

    @Override
    public void onAdShow() {
        add("show");
    }

    @Override
    public void onAdClick() {
        add("click");
    }

    @Override
    public void onAdClicked() {
        add("click");
    }

    @Override
    public void onAdVideoBarClick() {
        add("click");
    }

    @Override
    public void onAdSkip() {
        add("skip");
    }

    @Override
    public void onSkippedVideo() {
        add("skip");
    }

    @Override
    public void onAdTimeOver() {
        add("time over");
    }

    @Override
    public void onSelectedClose(String message) {
        // The message is kept, so a banner closed by its Close button records "close Close".
        add("close " + message);
    }

    @Override
    public void onAdDismiss() {
        add("dismiss");
    }

    @Override
    public void onAdClose() {
        add("close");
    }

    @Override
    public void onVideoComplete() {
        add("complete");
    }

    @Override
    public void onRewardVerify(boolean verify, int amount, String info) {
        // For example "reward true 10 coins" for a verified reward of 10 coins.
        add("reward " + verify + " " + amount + " " + info);
    }

    @Override
    public void onAdvertStatusClose() {
        // Heard instead of any other callback when the stored status is closed.
        add("status close");
    }
}

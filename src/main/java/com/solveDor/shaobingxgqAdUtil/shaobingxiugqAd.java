/*
 * Shows interstitial ads on a delay. start stores the activity in a static field and posts the
 * first load after 5000 ms. If that ad errors, is closed or is dismissed, one more load is posted
 * 2000 ms later. That second load passes no listener, so it schedules nothing further.
 */
package com.solveDor.shaobingxgqAdUtil;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.telbenex.sdk.InteractionSdk;
import com.telbenex.sdk.listener.InteractionAdListener;

public class shaobingxiugqAd {
    private static Activity activity;

    private static final int ChaPingAd01 = 10001;
    private static final int ChaPingAd02 = 10002;

    /**
     * Exceptions from either load are caught and dropped, so a failed load simply ends the chain.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ChaPingAd01:
                    try {
                        startChapingAd01();
                    } catch (Exception e) {
                    }
                    break;
                case ChaPingAd02:
                    try {
                        startChapingAd02();
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    };

    //再次加载插屏广告
    private static void startChapingAd02(){
        InteractionSdk.getInstance(activity).loadInteractionAdvert(1.0);
    }

    //插屏广告，出错或关闭后延时再加载一次
    private static void startChapingAd01(){
        InteractionSdk.getInstance(activity).loadInteractionAdvert(new InteractionAdListener() {
            @Override
            public void onError(int code, String msg) {
                handler.sendEmptyMessageDelayed(ChaPingAd02,2000);
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdvertStatusClose() {
                handler.sendEmptyMessageDelayed(ChaPingAd02,2000);
            }

            @Override
            public void onAdDismiss() {
                handler.sendEmptyMessageDelayed(ChaPingAd02,2000);
            }
        });
    }


    /**
     * Both loads read the static activity, so it must be set before the delayed message fires.
     * Calling start again replaces the activity and queues another first load.
     */
    public static void start(Activity appActivity){
        activity = appActivity;
        handler.sendEmptyMessageDelayed(ChaPingAd01,5000);
    }
}

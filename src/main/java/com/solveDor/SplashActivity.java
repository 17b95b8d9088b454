/*
 * Shows a splash ad before opening the main screen. onCreate sets an empty FrameLayout as the ad
 * container, and a background thread then checks connectivity. If online, a message loads the ad
 * after 300 ms; if offline, the main screen opens at once. Every ad outcome except show and click
 * leads to startToMain, which starts the other SplashActivity and finishes this one.
 */
package com.solveDor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.FrameLayout;

import com.telbenex.sdk.SplashSdk;
import com.telbenex.sdk.listener.SplashAdListener;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class SplashActivity extends Activity {

    private static final String TAG = "SplashActivity";
    private FrameLayout view;

    private static final int SPLASH_AD = 1001;
    /**
     * The no-argument Handler binds to the looper of the thread that builds it, here the main
     * thread during construction, so loadAd runs on the UI thread. A failed load posts the same
     * message again after 300 ms, with no limit on retries.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SPLASH_AD:
                    try {
                        loadAd();
                    } catch (Exception e) {
                        handler.sendEmptyMessageDelayed(SPLASH_AD, 300);
                    }
                    break;
            }
        }
    };

    private void startToMain() {
        Intent intent = new Intent(this, com.velmedex.cyp.battery.act.SplashActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = new FrameLayout(this);
        setContentView(view);
        startSplash();
    }

    private void startSplash() {
        // The check runs off the main thread because Android throws on network calls made there.
        // The offline path goes back to the UI thread through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (isOnline()) {
                    handler.sendEmptyMessageDelayed(SPLASH_AD, 300);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startToMain();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Reports online only if a stream to a fixed HTTPS URL opens and closes without an exception.
     * Any failure returns false.
     */
    private boolean isOnline() {
        try {
            URL url = new URL("https://www.baidu.com");
            url.openStream().close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private void loadAd(){
        SplashSdk.getInstance(this).loadSplashAdvert(view, new SplashAdListener() {
            @Override
            public void onError(int code, String msg) {
                startToMain();
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdSkip() {
                startToMain();
            }

            @Override
            public void onAdvertStatusClose() {
                startToMain();
            }

            @Override
            public void onAdTimeOver() {
                startToMain();
            }
        },0.7);
    }

}

package com.velmedex.cyp.battery.act;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.solveDor.shaobingxgqAdUtil.shaobingxiugqAd;

/**
 * The app's screen after the ad splash: the app's name, and the interstitials of shaobingxiugqAd.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(getApplicationInfo().loadLabel(getPackageManager()));
        view.setGravity(Gravity.CENTER);
        setContentView(view);
        // Called after setContentView; AppTest expects the first interstitial five seconds after
        // this.
        shaobingxiugqAd.start(this);
    }
}

/*
 * Starts the SDK when the application is created, passing the build's application id and debug
 * flag.
 */
package com.velmedex.cyp.battery;

import android.app.Application;

import com.telbenex.sdk.TelbenexSDK;

public class BatteryApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        TelbenexSDK.getInstance().init(this, BuildConfig.APPLICATION_ID, BuildConfig.DEBUG);
    }
}

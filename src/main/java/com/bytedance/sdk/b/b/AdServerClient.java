/*
 * Sends two kinds of form-encoded POST through RequestBuilder to the ad server whose base address
 * comes from the app's manifest. The settings request unpacks its JSON answer into SdkSettings and
 * then starts the ad network with AdSdkInitializer. A report request sends one slot event and
 * ignores the answer. Both requests print a failure and do not retry.
 */
package com.bytedance.sdk.b.b;

import android.content.Context;
import android.content.pm.PackageManager;

import com.bytedance.sdk.SdkSettings;
import com.bytedance.sdk.http.RequestBuilder;
import com.bytedance.sdk.http.model.ResponseCallback;
import com.telbenex.sdk.AdSdkInitializer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

/**
 * Talks to the ad server: fetches the settings at init and reports each show and click.
 */
public class AdServerClient {

    private final Context context;

    /**
     * Passed unchanged to AdSdkInitializer.initAdSdk once the settings arrive.
     */
    private final boolean debug;

    public AdServerClient(Context context) {
        // Uses the debug flag stored by init, or false if none was ever stored.
        this(context, SdkSettings.isDebug(context));
    }

    public AdServerClient(Context context, boolean debug) {
        this.context = context;
        this.debug = debug;
    }

    /**
     * Fetches the settings of the app id, stores the status and each slot's code id, and starts
     * the ad network; a failure leaves the stored settings as they are.
     */
    public void fetchSettings(String appId) {
        RequestBuilder.create()
                .setUrl(url("/settings"))
                .setBody("app_id=" + encode(appId))
                .execute(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject settings = new JSONObject(response);
                            // The slots object is read before anything is stored, so an answer
                            // without "slots" throws here and leaves every stored setting
                            // unchanged.
                            JSONObject slots = settings.getJSONObject("slots");
                            // Only the number 1 opens ads; any other status, such as 0 or 2,
                            // stores closed.
                            SdkSettings.setStatus(context, settings.getInt("status") == 1);
                            // Stores every key under "slots" as a slot name, whatever it is. For
                            // example, {"Banner":"945100102"} lands under the preference key
                            // "slot_Banner".
                            for (Iterator<String> names = slots.keys(); names.hasNext(); ) {
                                String name = names.next();
                                SdkSettings.setCodeId(context, name, slots.getString(name));
                            }
                            // Runs only after the status and codes are stored. If "network_app_id"
                            // or "channel" is missing, the JSONException stops here, so those
                            // stored values stay but the ad network is not started.
                            AdSdkInitializer.initAdSdk(settings.getString("network_app_id"),
                                    settings.getString("channel"), context, debug);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Reports an event ("show" or "click") of a slot.
     */
    public void report(String slotName, String event, String appId) {
        // Fire-and-forget: the answer body is unused and a failure is only printed.
        RequestBuilder.create()
                .setUrl(url("/report"))
                .setBody("app_id=" + encode(appId) + "&slot=" + encode(slotName)
                        + "&event=" + encode(event))
                .execute(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * The ad server's address of a path, from the manifest's meta-data com.telbenex.sdk.SERVER_URL.
     */
    private String url(String path) {
        try {
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("com.telbenex.sdk.SERVER_URL") + path;
        } catch (PackageManager.NameNotFoundException e) {
            // Wraps the checked exception so callers need not handle it; it is raised if the app's
            // own package cannot be found.
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String value) {
        try {
            // UTF-8 is a charset every Java platform must support, so the catch below is not
            // expected to run.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}

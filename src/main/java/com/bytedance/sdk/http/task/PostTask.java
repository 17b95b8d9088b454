/*
 * Performs an HTTP POST on a new thread with HttpURLConnection, using the config's URL and
 * timeouts and the bytes from getBody. The outcome goes to the handler as a message code. Code
 * 1001 carries the response text when the status is 200, and 1002 is sent for any other status.
 * Code 1003 marks a malformed URL and 1004 any other I/O failure. Nothing is delivered straight to
 * the callback here.
 */
package com.bytedance.sdk.http.task;

import android.os.Message;

import com.bytedance.sdk.http.model.RequestConfig;
import com.bytedance.sdk.http.model.ResponseCallback;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class PostTask extends BaseTask {


    /**
     * Stores the request settings and callback in the fields inherited from BaseTask, which the
     * worker thread reads.
     */
    public PostTask(RequestConfig config, ResponseCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void startTask() {
        // Each call starts a fresh thread so the blocking network calls never run on the caller's
        // thread.
        new Thread() {
            @Override
            public void run() {
                String url = config.getUrl();
                try {
                    HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
                    urlConnection.setReadTimeout(config.getReadTimeout());
                    urlConnection.setConnectTimeout(config.getConnectTimeout());
                    urlConnection.setDoInput(true);
                    urlConnection.setUseCaches(true);
                    urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    urlConnection.setRequestMethod("POST");
                    // This must be set before getOutputStream, otherwise that call throws and the
                    // request ends as 1004.
                    urlConnection.setDoOutput(true);
                    DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
                    wr.writeBytes(getBody());
                    wr.flush();
                    wr.close();
                    // This blocks until the status line is read, after the body has been sent.
                    int code = urlConnection.getResponseCode();
                    // Only exactly 200 counts as success, so for example 201 or 204 are reported
                    // as 1002.
                    if (code == HttpURLConnection.HTTP_OK) {
                        InputStream inputStream = urlConnection.getInputStream();
                        // 1 MiB buffer; the whole body is decoded once with the platform default
                        // charset.
                        byte[] bytes = new byte[1024 * 1024];
                        int len = -1;
                        ByteArrayOutputStream response = new ByteArrayOutputStream();
                        // Copies each chunk read until read returns -1 at end of stream.
                        while ((len = inputStream.read(bytes)) != -1) {
                            response.write(bytes, 0, len);
                        }
                        inputStream.close();
                        Message msg = handler.obtainMessage();
                        msg.what = 1001;
                        msg.obj = response.toString();
                        handler.sendMessage(msg);
                    } else {
                        // The actual status code is not passed along.
                        handler.sendEmptyMessage(1002);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(1003);
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(1004);
                }
            }
        }.start();
    }


}

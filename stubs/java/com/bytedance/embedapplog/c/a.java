/*
 * Stand-in for the analytics library (com.bytedance.embedapplog), which no registry here serves:
 * only the members that the sender a.j calls.
 */
package com.bytedance.embedapplog.c;

import com.bytedance.embedapplog.b.h;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class a {

    /**
     * Posts the data to each URL in turn until one answers 200; returns the last HTTP code, or -1
     * where no server answered.
     */
    public static int a(String[] urls, byte[] data, h config) {
        int code = -1;
        for (String url : urls) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data);
                }
                code = connection.getResponseCode();
                connection.disconnect();
            } catch (IOException e) {
                com.bytedance.embedapplog.util.g.d("post failed: " + url, e);
            }
            if (code == 200) {
                break;
            }
        }
        return code;
    }
}

package com.bytedance.sdk.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.http.model.ResponseCallback;
import com.velmedex.cyp.battery.ServerTest;

import org.junit.Test;

import java.net.MalformedURLException;

public class RequestBuilderTest extends ServerTest {

    private static class Answer extends ResponseCallback<String> {

        private String body;

        private Throwable failure;

        @Override
        public void onSuccess(String response) {
            body = response;
        }

        @Override
        public void onFailure(Throwable throwable) {
            failure = throwable;
        }
    }

    private static Answer post(String url, String body) {
        Answer answer = new Answer();
        RequestBuilder.create().setUrl(url).setBody(body).execute(answer);
        return answer;
    }

    @Test
    public void answersReachTheCallback() throws Exception {
        Answer ok = post(serverUrl + "/settings", "app_id=com.battery.easy");
        Answer notFound = post(serverUrl + "/settings", "app_id=com.unknown.app");
        Answer malformed = post("localhost/settings", "app_id=com.battery.easy");
        await(() -> ok.body != null && notFound.failure != null && malformed.failure != null);
        assertTrue(ok.body, ok.body.startsWith("{\"status\":1,"));
        assertEquals("response code is not 200", notFound.failure.getMessage());
        assertTrue(malformed.failure instanceof MalformedURLException);
    }
}

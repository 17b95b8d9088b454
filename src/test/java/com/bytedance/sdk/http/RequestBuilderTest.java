/*
 * Runs RequestBuilder against the shared ad server and against a one-off server that sends its
 * answer in pieces. Callbacks arrive through BaseTask's main-looper handler, so each test uses
 * await, which idles the main looper until the answers land.
 */
package com.bytedance.sdk.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.http.model.ResponseCallback;
import com.velmedex.cyp.battery.ServerTest;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.nio.charset.StandardCharsets;

public class RequestBuilderTest extends ServerTest {

    /**
     * Keeps the last body or failure it was given; both stay null until a callback runs.
     */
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

    /**
     * Returns at once; the answer fills in later on the main looper, so callers must await it.
     */
    private static Answer post(String url, String body) {
        Answer answer = new Answer();
        RequestBuilder.create().setUrl(url).setBody(body).execute(answer);
        return answer;
    }

    @Test
    public void answersReachTheCallback() throws Exception {
        Answer ok = post(serverUrl + "/settings", "app_id=com.battery.easy");
        // The server rejects this app id with a non-200 status, which BaseTask turns into the
        // "response code is not 200" failure.
        Answer notFound = post(serverUrl + "/settings", "app_id=com.unknown.app");
        // Without a scheme the URL cannot be parsed, so the callback gets a MalformedURLException.
        Answer malformed = post("localhost/settings", "app_id=com.battery.easy");
        // The three requests run together; the test waits until each has answered.
        await(() -> ok.body != null && notFound.failure != null && malformed.failure != null);
        assertTrue(ok.body, ok.body.startsWith("{\"status\":1,"));
        assertEquals("response code is not 200", notFound.failure.getMessage());
        assertTrue(malformed.failure instanceof MalformedURLException);
    }

    @Test
    public void answerInSeveralReadsKeepsItsMultibyteCharacters() throws Exception {
        byte[] bytes = "电池".getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back below.
        HttpServer chunked = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        chunked.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            // A length of 0 makes the server use chunked transfer, so the body arrives without a
            // known length.
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                // two chunks a moment apart, the second character split between them
                out.write(bytes, 0, 4);
                out.flush();
                // The pause makes the client see two separate reads rather than one.
                Thread.sleep(300);
                out.write(bytes, 4, 2);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        chunked.start();
        try {
            Answer answer = post("http://localhost:" + chunked.getAddress().getPort() + "/", "");
            await(() -> answer.body != null);
            // Decoding each read on its own would break the second character; the whole text must
            // come back.
            assertEquals("电池", answer.body);
        } finally {
            chunked.stop(0);
        }
    }
}

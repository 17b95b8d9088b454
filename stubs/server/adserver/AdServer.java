/*
 * Stand-in for the ad aggregator's server, which can't be had here. It answers the settings of an
 * app id from apps.properties beside it, and records each show and click report and each log post.
 * Run it alone from the project's root: java stubs/server/adserver/AdServer.java [port]
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdServer {

    /**
     * Each report as "app_id slot event", and each log post as "app_id log".
     */
    public final List<String> reports = new CopyOnWriteArrayList<>();

    private final Properties apps = new Properties();

    private final HttpServer server;

    public AdServer(int port, String appsFile) throws IOException {
        try (FileReader reader = new FileReader(appsFile, StandardCharsets.UTF_8)) {
            apps.load(reader);
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/settings", exchange -> {
            String appId = form(exchange).get("app_id");
            answer(exchange, known(appId) ? 200 : 404, known(appId) ? settings(appId) : "unknown app id");
        });
        server.createContext("/report", exchange -> {
            Map<String, String> report = form(exchange);
            reports.add(report.get("app_id") + " " + report.get("slot") + " " + report.get("event"));
            answer(exchange, 200, "ok");
        });
        server.createContext("/log", exchange -> {
            String appId = decode(exchange.getRequestURI().getRawQuery()).get("app_id");
            exchange.getRequestBody().readAllBytes();
            if (known(appId)) {
                reports.add(appId + " log");
            }
            answer(exchange, known(appId) ? 200 : 404, known(appId) ? "ok" : "unknown app id");
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private boolean known(String appId) {
        return apps.containsKey(appId + ".status");
    }

    private String settings(String appId) {
        StringBuilder slots = new StringBuilder();
        for (String name : apps.stringPropertyNames()) {
            if (name.startsWith(appId + ".slot.")) {
                slots.append(slots.length() == 0 ? "" : ",").append('"').append(name.substring(appId.length() + 6))
                        .append("\":\"").append(apps.getProperty(name)).append('"');
            }
        }
        return "{\"status\":" + apps.getProperty(appId + ".status")
                + ",\"network_app_id\":\"" + apps.getProperty(appId + ".network_app_id")
                + "\",\"channel\":\"" + apps.getProperty(appId + ".channel")
                + "\",\"slots\":{" + slots + "}}";
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        return decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static Map<String, String> decode(String form) {
        Map<String, String> values = new HashMap<>();
        for (String pair : form == null ? new String[0] : form.split("&")) {
            String[] nameValue = pair.split("=", 2);
            values.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                    nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
        }
        return values;
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18321;
        new AdServer(port, "stubs/server/adserver/apps.properties");
        System.out.println("ad server stand-in on http://localhost:" + port);
    }
}

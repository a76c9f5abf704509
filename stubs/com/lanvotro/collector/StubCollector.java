package com.lanvotro.collector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.zip.InflaterInputStream;

/**
 * Stand-in for the session-capture collector (the backend the SDK's BeaconSender posts to): a
 * small HTTP server on 127.0.0.1 that accepts every beacon, answers 200 and records it (query
 * parameters, headers, body; deflated bodies are inflated).
 */
public final class StubCollector {

    /** One received beacon. */
    public static final class Beacon {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> headers;
        public final String body;

        Beacon(String method, String path, Map<String, String> params, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.headers = headers;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params + " " + body;
        }
    }

    private final List<Beacon> beacons = new ArrayList<>();
    private HttpServer server;

    /** Starts on a free port of 127.0.0.1. */
    public synchronized StubCollector start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The URL to put in the SDK's configuration. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized List<Beacon> beacons() {
        return new ArrayList<>(beacons);
    }

    /** Waits up to timeoutMillis for a beacon that matches; null when none came. */
    public synchronized Beacon await(Predicate<Beacon> match, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            for (Beacon beacon : beacons) {
                if (match.test(beacon)) {
                    return beacon;
                }
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return null;
            }
            wait(left);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] raw = readAll(exchange.getRequestBody());
        String encoding = exchange.getRequestHeaders().getFirst("Content-Encoding");
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> params = parseQuery(query);
        if ("deflate".equalsIgnoreCase(encoding) || "2".equals(params.get("Q"))) {
            try {
                raw = readAll(new InflaterInputStream(new java.io.ByteArrayInputStream(raw)));
            } catch (IOException ignored) {
            }
        }
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), String.join(",", v)));
        Beacon beacon = new Beacon(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), params,
                headers, new String(raw, StandardCharsets.UTF_8));
        synchronized (this) {
            beacons.add(beacon);
            notifyAll();
        }
        byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int read;
        while ((read = in.read(chunk)) > 0) {
            out.write(chunk, 0, read);
        }
        return out.toByteArray();
    }
}

/*
 * Builds one HTTP call with chained setters, then runs it on the worker thread: send hands execute
 * to Dispatcher.runOnWorker. execute opens an HttpURLConnection, applies the method, 10-second
 * connect and read timeouts, the non-null headers and an optional body, then reads the whole reply
 * as UTF-8 text. Any exception becomes an HttpResponse with status -1 and a null body, so a
 * callback gets exactly one response whether the call worked or not. execute reads the fields
 * later on another thread, so every setter belongs before send.
 */
package com.lanvotro.instrument.internal;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * One HTTP call made on the worker thread; the callback, if any, gets the response.
 */
public final class HttpRequest {
    private final String url;
    private final ResultCallback<HttpResponse> callback;
    /**
     * Used unless setMethod replaces it.
     */
    private String method = "GET";
    /**
     * Header values are sent through String.valueOf, and entries with a null value are left out.
     */
    private Map<String, Object> headers;
    private byte[] body;

    public HttpRequest(String url, ResultCallback<HttpResponse> callback) {
        this.url = url;
        this.callback = callback;
    }

    public final HttpRequest setMethod(String method) {
        this.method = method;
        return this;
    }

    public final HttpRequest setHeaders(Map<String, Object> headers) {
        this.headers = headers;
        return this;
    }

    public final HttpRequest setBody(byte[] body) {
        this.body = body;
        return this;
    }

    public final void send() {
        Dispatcher.runOnWorker(this::execute);
    }

    private void execute() {
        HttpResponse response;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (headers != null) {
                for (Map.Entry<String, Object> header : headers.entrySet()) {
                    if (header.getValue() != null) {
                        // A non-string value is turned into text, e.g. Integer 42 is sent as "42".
                        connection.setRequestProperty(header.getKey(), String.valueOf(header.getValue()));
                    }
                }
            }
            if (body != null) {
                // Output is turned on only when there is a body; it must be set before
                // getOutputStream is called.
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            // For statuses of 400 and above the reply body is in the error stream, and
            // getInputStream would throw instead. getErrorStream may return null when there is no
            // body, hence the null check below.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] chunk = new byte[4096];
                    int read;
                    while ((read = stream.read(chunk)) > 0) {
                        buffer.write(chunk, 0, read);
                    }
                }
            }
            // The body is decoded as UTF-8 whatever charset the server declares; with no stream it
            // is the empty string.
            response = new HttpResponse(status, buffer.toString("UTF-8"));
        } catch (Exception e) {
            DebugLog.log("http " + method + " failed: " + e);
            // -1 covers every failure: bad URL, connect or read timeout, or an I/O error while
            // writing or reading.
            response = new HttpResponse(-1, null);
        } finally {
            if (connection != null) {
                // Runs on success and on failure, always before the callback is called.
                connection.disconnect();
            }
        }
        // This sits outside the try, so an exception thrown by the callback is not caught and
        // turned into a second response.
        if (callback != null) {
            callback.onComplete(response);
        }
    }
}

/*
 * OkHttp interceptor that records each call while the agent is started and capture is enabled, and
 * otherwise passes the call through untouched. intercept times chain.proceed; capture then copies
 * the request body, peeks at up to 64 KiB of the reply, lets the GraphQL parser adjust URL and
 * status, masks URL, headers and bodies, and enqueues an event on the agent's "qa" queue. Mask
 * rules sit in copy-on-write lists, so they can be added from any thread while calls are being
 * captured.
 */
package com.lanvotro.instrument.internal;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.GzipSource;
import okio.Okio;

import org.json.JSONObject;

/**
 * Captures the app's API calls made through OkHttp: each call is sent as a session event with
 * its method, URL, status, duration, headers and bodies, masked by the network masking rules.
 */
public final class NetworkCapture implements Interceptor {
    static final String MASK = "****";
    /**
     * Cap on the reply bytes peeked, counted before any decompression.
     */
    private static final long MAX_BODY = 64 * 1024;

    /** The part of a call that masking and the GraphQL parser may change. */
    public static final class ApiRequest {
        public String url;
        public int statusCode;

        ApiRequest(String url, int statusCode) {
            this.url = url;
            this.statusCode = statusCode;
        }
    }

    private final Agent agent;
    private final List<Pattern> urlMasks = new CopyOnWriteArrayList<>();
    /**
     * Each entry is a pair: index 0 is the body pattern, or null to mask the whole body, and index
     * 1 is the URL pattern.
     */
    private final List<Pattern[]> bodyMasks = new CopyOnWriteArrayList<>();
    private final List<Pattern> headerMasks = new CopyOnWriteArrayList<>();
    private final GraphQlRequestParser graphQlParser = new GraphQlRequestParser();

    NetworkCapture(Agent agent) {
        this.agent = agent;
    }

    /** Parts of URLs that match one of these are masked. */
    public final void addUrlMasks(List<String> regexList) {
        for (String regex : regexList) {
            // Each regex is compiled as it is added; a bad one throws PatternSyntaxException,
            // which keeps the entries before it and adds none after it.
            urlMasks.add(Pattern.compile(regex));
        }
    }

    /** In calls whose URL matches urlRegex, body parts matching bodyRegex are masked; all of it when blank. */
    public final void addBodyMask(String bodyRegex, String urlRegex) {
        bodyMasks.add(new Pattern[]{StringUtils.isBlank(bodyRegex) ? null : Pattern.compile(bodyRegex),
                Pattern.compile(urlRegex)});
    }

    /** Values of headers whose name matches are masked. */
    public final void addHeaderMask(String headerRegex) {
        // Compiled case-insensitive and later tested with matches(), so the whole header name must
        // fit: "auth" does not match "Authorization", but "auth.*" does.
        headerMasks.add(Pattern.compile(headerRegex, Pattern.CASE_INSENSITIVE));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // When capture is off, the call runs exactly as it would without this interceptor.
        if (!agent.isStarted() || !Connectivity.isCaptureEnabled()) {
            return chain.proceed(request);
        }
        long start = System.currentTimeMillis();
        // Errors from the call itself propagate to the app unchanged; only the capture step below
        // is guarded.
        Response response = chain.proceed(request);
        try {
            // The duration covers only chain.proceed; reading the body is not part of it.
            capture(request, response, System.currentTimeMillis() - start);
        } catch (Throwable t) {
            // Any capture failure is logged and dropped, so the app always gets its response back.
            DebugLog.log("api capture failed: " + t);
        }
        return response;
    }

    private void capture(Request request, Response response, long duration) throws IOException {
        String url = request.url().toString();
        String requestBody = "";
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            // The request body is written out into a buffer and read as UTF-8, leaving the request
            // itself as it was.
            requestBody = buffer.readString(StandardCharsets.UTF_8);
        }
        String responseBody = readBody(response);

        ApiRequest apiRequest = new ApiRequest(url, response.code());
        // This plain text check decides whether the GraphQL parser runs, and that parser may
        // rewrite the URL and status code of apiRequest.
        if (requestBody.contains("\"query\"")) {
            graphQlParser.applyRequestDetails(apiRequest, requestBody, responseBody);
        }

        ParamMap ev = new ParamMap();
        ev.put("t", "A");
        ev.put("m", request.method());
        ev.put("u", maskUrl(apiRequest.url));
        ev.put("s", apiRequest.statusCode);
        ev.put("d", duration);
        ev.put("rh", maskHeaders(request.headers()));
        ev.put("sh", maskHeaders(response.headers()));
        // Body rules are matched against the original URL, not the one the parser may have
        // rewritten or masked.
        ev.put("rb", maskBody(url, requestBody));
        ev.put("sb", maskBody(url, responseBody));
        ev.put("ts", System.currentTimeMillis());
        agent.getQueue().enqueue("qa", ev);
    }

    private static String readBody(Response response) throws IOException {
        // peekBody copies up to MAX_BODY bytes without consuming the reply, so the app can still
        // read the full body.
        ResponseBody peeked = response.peekBody(MAX_BODY);
        Buffer buffer = new Buffer();
        buffer.writeAll(peeked.source());
        String encoding = response.header("Content-Encoding");
        // The encoding header decides the decoding; any other value leaves the peeked bytes as
        // they are.
        if ("br".equalsIgnoreCase(encoding)) {
            buffer = BrotliDecompressor.decompress(buffer);
        } else if ("gzip".equalsIgnoreCase(encoding)) {
            Buffer out = new Buffer();
            try {
                // If gzip decoding fails partway, out keeps whatever was decoded before the error.
                out.writeAll(Okio.buffer(new GzipSource(buffer)));
            } catch (IOException ignored) {
            }
            buffer = out;
        }
        return buffer.readString(StandardCharsets.UTF_8);
    }

    final String maskUrl(String url) {
        for (Pattern pattern : urlMasks) {
            url = pattern.matcher(url).replaceAll(MASK);
        }
        return url;
    }

    final JSONObject maskHeaders(Headers headers) {
        JSONObject out = new JSONObject();
        for (int i = 0; i < headers.size(); i++) {
            String name = headers.name(i);
            String value = headers.value(i);
            for (Pattern pattern : headerMasks) {
                // The first mask that matches the name replaces the value, and the remaining masks
                // are not tried.
                if (pattern.matcher(name).matches()) {
                    value = MASK;
                    break;
                }
            }
            try {
                // A header that occurs twice ends up with its later value, since put replaces the
                // earlier one.
                out.put(name, value);
            } catch (Exception ignored) {
            }
        }
        return out;
    }

    final String maskBody(String url, String body) {
        for (Pattern[] mask : bodyMasks) {
            // Every rule whose URL pattern is found anywhere in the URL applies, in order; a
            // whole-body rule turns the body into "****", and later rules then work on that.
            if (mask[1].matcher(url).find()) {
                body = mask[0] == null ? MASK : mask[0].matcher(body).replaceAll(MASK);
            }
        }
        return body;
    }
}

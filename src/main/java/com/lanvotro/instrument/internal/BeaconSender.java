package com.lanvotro.instrument.internal;

import android.os.Build;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends event beacons to the Quantum Metric backend, either by direct HTTP POST or
 * through {@link Transport}.
 */
public final class BeaconSender {
    private static String primaryUrl;
    private static String secondaryUrl;
    private static ParamMap defaultHeaders;

    /**
     * Build a full URL with query params, optionally adding s/H/U params.
     */
    private static String buildUrlWithParams(final String baseQuery, final String sessionKey,
            final String url, final String host) {
        final ParamMap params = new ParamMap();
        addParams(params, sessionKey, url, host);
        // With no s/H/U params to add, baseQuery is returned unchanged.
        if (params.isEmpty()) {
            return baseQuery;
        } else {
            return baseQuery + "&" + StringUtils.toQueryString(params);
        }
    }

    private static void addParams(final ParamMap params, final String sessionKey, final String url, final String host) {
        // When Flags.useTransport is set, the s, H and U identifiers are never added to the query.
        if (!Flags.useTransport) {
            if (!StringUtils.isBlank(sessionKey)) { params.put("s", sessionKey); }
            if (!StringUtils.isBlank(host)) { params.put("H", host); }
            if (!StringUtils.isBlank(url)) { params.put("U", url); }
        }
    }

    /**
     * Send a raw event beacon to the Quantum Metric backend, with the identifier
     * parameters in the URL query string.
     *
     * @param event The event to send.
     */
    public static void sendEvent(final Beacon event) {
        final String id = event.getEvent();
        final String encoded = event.getData();
        final long time = event.getTime();

        final ParamMap query = new ParamMap();
        query.put("Q", 1);
        query.put("Y", 1);
        query.put("X", event.getId());
        query.put("z", 1);
        query.put("v", time);
        query.put("T", "B");
        query.put("u", id);

        addParams(query, event.sessionKey, event.url, event.getHost());

        final String queryString = StringUtils.toQueryString(query);
        final byte[] body = StringUtils.toBytes(encoded);

        final Transport transport = Agent.getInstance().getTransport();
        // Direct posts go to the secondary URL, while the transport path receives only the query
        // string.
        if (!Flags.useTransport) {
            postTo(queryString, body);
        } else {
            transport.send(body, queryString, time);
        }
        // This check runs in both modes, so a queued transport also records the event data.
        if (transport.isQueued()) {
            transport.enqueue(encoded);
        }
    }

    /**
     * Send a payload beacon to the Quantum Metric backend.
     * <p>
     * The request body contains the payload bytes, with identifier params
     * in the URL query string.
     */
    public static void sendPayload(final Beacon event, final Payload payload,
                                   final boolean sync, final boolean comp,
                                   final ResultCallback<String> callback) {

        final ParamMap eventInfo = new ParamMap();
        eventInfo.put("T", "B");
        eventInfo.put("u", event.getEvent());
        eventInfo.put("t", event.getTime());
        eventInfo.put("v", System.currentTimeMillis());
        eventInfo.put("z", 1);
        if (comp) {
            // When comp is set, Q=2 marks a compressed body; sendEvent always sends Q=1.
            eventInfo.put("Q", 2);
        }

        addParams(eventInfo, event.sessionKey, event.url, event.getHost());

        final byte[] body = payload.getBytes();
        // populate gets the final body length, so the body must be built before this call.
        event.populate(eventInfo, payload, comp, body.length);

        final String queryString = StringUtils.toQueryString(eventInfo);
        final String postUrl = primaryUrl + "?" + queryString;
        
        final Transport transport = Agent.getInstance().getTransport();
        if (!Flags.useTransport) {
            postWithCallback(postUrl, body, callback);
        } else {
            transport.send(body, queryString, event.getTime(), sync, callback);
        }
        if (transport.isQueued()) {
            transport.enqueue(payload.getEventName());
        }
    }

    /**
     * Configure both primary and secondary URLs from environment name.
     *
     * @param environment The environment name (used to build the default URL)
     * @param browserName optional browser name; the app info's browser name is used when blank
     */
    public static void configure(final String environment, final String browserName) {
        final String defaultUrl = String.format("https://%1$s-app.lanvotro.com/", environment);
        final Config config = Agent.getInstance().getConfig();
        final String primary = config.getPrimaryUrl();
        final String secondary = config.getSecondaryUrl();

        if (!StringUtils.isBlank(primary)) {
            primaryUrl = primary;
        } else {
            primaryUrl = defaultUrl;
        }
        if (!StringUtils.isBlank(secondary)) {
            secondaryUrl = secondary;
        } else {
            // With no secondary URL configured, both URLs point to the same endpoint.
            secondaryUrl = primaryUrl;
        }

        final AppInfoProvider appInfo = Agent.getInstance().getAppInfo();
        final String finalBrowser = StringUtils.isBlank(browserName) ? appInfo.getBrowserName() : browserName;

        final ParamMap headers = new ParamMap();
        headers.put("browser", finalBrowser);
        headers.put("browserMajorVersion", appInfo.getBrowserMajorVersion());
        headers.put("deviceName", StringUtils.getDeviceName());
        headers.put("deviceType", "Android");
        headers.put("os", Build.VERSION.RELEASE);
        headers.put("osType", "Android");
        headers.put("qmnative", appInfo.getQmNative());
        headers.put("Content-Encoding", "deflate");
        // These headers are used only by postWithCallback; postTo sends none.
        defaultHeaders = headers;
    }

    private static void postTo(final String query, final byte[] body) {
        final String url = secondaryUrl + "?" + query;
        new HttpRequest(url, null).setMethod("POST").setBody(body).send();
    }

    private static void postWithCallback(final String url, final byte[] body, final ResultCallback<String> callback) {
        new HttpRequest(url, new ResultCallback<HttpResponse>() {
            @Override
            public void onComplete(final HttpResponse response) {
                if (callback != null) {
                    callback.onComplete(response.body);
                }
            }
        }).setMethod("POST").setHeaders(defaultHeaders).setBody(body).send();
    }

    /**
     * Posts the Base64-encoded body {@code p} to the secondary URL with the query {@code q}.
     */
    static void sendEncoded(final JSONObject encodedData,
                            final String sessionKey,
                            final String url,
                            final String host) throws JSONException
    {
        final String q = encodedData.getString("q");
        final String p = encodedData.getString("p");
        final String urlWithParams = buildUrlWithParams(q, sessionKey, url, host);

        // The request is skipped when the payload or the resulting query is blank.
        if (StringUtils.hasBlank(new String[]{p, urlWithParams})) {
            return;
        }
        postTo(urlWithParams, Base64.decode(p, Base64.DEFAULT));
    }

    /**
     * Posts the Base64-encoded body {@code e} to the primary URL with the query {@code q}
     * and passes the response body to {@code callback}.
     */
    static void sendEncoded(final JSONObject encodedData,
                            final String sessionKey,
                            final String url,
                            final String host,
                            final ResultCallback<String> callback) throws JSONException
    {
        final String e = encodedData.getString("e");
        final String urlWithParams = buildUrlWithParams(encodedData.getString("q"),
                sessionKey, url, host);
        // The query from buildUrlWithParams is appended after "?", and unlike the other overload
        // nothing checks it for blanks.
        final String postUrl = primaryUrl + "?" + urlWithParams;
        postWithCallback(postUrl, Base64.decode(e, Base64.DEFAULT), callback);
    }
}

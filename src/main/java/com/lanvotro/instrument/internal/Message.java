/*
 * Immutable message exchanged with a page script, either a request or the reply to one, carrying
 * an id, method, URL, body, namespace, scope and an optional error. toJson turns it into the JSON
 * text sent to the page, and summary gives a one-line log entry.
 */
package com.lanvotro.instrument.internal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One message exchanged with the page's QMSDKv5 script: a request, or the response to one.
 */
public final class Message {
    private final String messageId;
    private final String method;
    private final String url;
    private final String body;
    private final String namespace;
    private final String scope;
    /**
     * Nullable; isResponse treats null the same as false.
     */
    private final Boolean response;
    private final String error;

    public Message(String messageId, String method, String url, String body, String namespace,
                   String scope, Boolean response, String error) {
        this.messageId = messageId;
        this.method = method;
        this.url = url;
        this.body = body;
        this.namespace = namespace;
        this.scope = scope;
        this.response = response;
        this.error = error;
    }

    public final String getMessageId() { return messageId; }

    public final String getMethod() { return method; }

    public final String getUrl() { return url; }

    public final String getBody() { return body; }

    public final String getNamespace() { return namespace; }

    public final String getScope() { return scope; }

    public final String getError() { return error; }

    public final boolean isResponse() {
        return response != null && response;
    }

    /** A one-line description for the debug log. */
    public final String summary() {
        // Besides returning the text, this also writes it to the debug log.
        String text = (isResponse() ? "response " : "request ") + method + " " + url + " " + messageId;
        DebugLog.log(text);
        return text;
    }

    public final String toJson() {
        try {
            JSONObject json = new JSONObject();
            // org.json leaves a key out when its value is null, so missing fields are absent from
            // the JSON rather than null.
            json.put("messageId", messageId);
            json.put("method", method);
            json.put("url", url);
            json.put("body", body);
            json.put("namespace", namespace);
            json.put("scope", scope);
            // Always written as a boolean, false when response was null.
            json.put("response", isResponse());
            if (error != null) {
                json.put("error", error);
            }
            return json.toString();
        } catch (JSONException e) {
            // A JSON failure gives null instead of text, so callers must handle null.
            return null;
        }
    }
}

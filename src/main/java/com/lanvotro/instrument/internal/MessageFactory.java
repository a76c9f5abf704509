/*
 * Builds the request and acknowledgement messages exchanged with the page, all in the quantum
 * namespace and scoped to clientId, and decides which incoming messages JsBridge accepts.
 */
package com.lanvotro.instrument.internal;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageFactory {

    private final String clientId;

    public MessageFactory(String clientId) {
        this.clientId = clientId;
    }

    public final String getClientId() {
        return clientId;
    }

    /**
     * Example: {"x":1} becomes {"x":1,"ack":true}; an empty body becomes just the ack, and text
     * that is not a JSON object becomes the malformed-response marker.
     */
    private static String addAck(String body) {
        if (StringUtils.isEmpty(body)) {
            return "{\"ack\": true}";
        } else {
            try {
                JSONObject json = new JSONObject(body);
                json.put("ack", true);
                return json.toString();
            } catch (JSONException e) {
                return "{\"malformed-response\": true, \"ack\": true}";
            }
        }
    }

    /**
     * Reuses the request's id, method and url so the page can match the reply; the body gets the
     * ack flag and response is true.
     */
    public final Message withAck(Message message, String body, String error) {
        return new Message(
                message.getMessageId(),
                message.getMethod(),
                message.getUrl(),
                addAck(body),
                "quantum",
                clientId,
                true,
                error
        );
    }

    /**
     * The fresh id per request is what JsBridge uses to find the callback when the response
     * returns.
     */
    public final Message newRequest(String method, String endpoint, String payload) {
        return new Message(
                      StringUtils.newId(),
                      method,
                      endpoint,
                      payload,
                      "quantum",
                      clientId,
                      false,
                      null
        );
    }

    // Accepts quantum messages that target a connect url or this client's scope
    public final boolean isConnectMessage(Message msg) {
        // Example: url /v1/connect passes this part with any scope, while url /v1/stop passes only
        // when scope equals clientId; a null url fails both here and below.
        boolean con = (msg.getUrl() != null && msg.getUrl().contains("connect"))
                       || clientId.equals(msg.getScope());
        return "quantum".equals(msg.getNamespace())
                       && con
                       && msg.getMessageId() != null
                       && msg.getMethod() != null
                       && msg.getUrl() != null;
    }
}

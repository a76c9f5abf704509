/*
 * Sets up the page protocol on a WebView: a MessageRouter with three inbound routes and a JsBridge
 * whose request handler dispatches to them. Outbound, sendNewPage, sendContext and sendStop log
 * through sessionListener and send POST requests to the page. Inbound handlers parse the JSON
 * body, log, and post the matching SessionListener call through Dispatcher, returning a
 * RouteResult that becomes the acknowledgement.
 */
package com.lanvotro.instrument.internal;

import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public final class QuantumWebBridge {

    private final JsBridge bridge;
    private final MessageRouter router;
    private final MessageFactory factory;
    private final String contextId;
    private final WebViewLogger sessionListener;
    private final SessionListener frameListener;

    public QuantumWebBridge(
            WebView webView,
            MessageFactory factory,
            String contextId,
            WebViewLogger sessionListener,
            SessionListener frameListener
    ) {
        this.factory = factory;
        this.contextId = contextId;
        this.sessionListener = sessionListener;
        this.frameListener = frameListener;
        router = new MessageRouter();
        router.addRoute("GET", "/v1/connect", this::connect);
        router.addRoute("POST", "/v1/child-ready", this::childReady);
        router.addRoute("POST", "/v1/set-child-frame-id", this::setChildFrameId);
        // Requests for unknown routes, or whose handler throws JSONException, are answered with
        // MessageHandler:404 or MessageHandler:Exception; other exceptions propagate to
        // JsBridge.postMessage, which logs them without replying.
        bridge = new JsBridge(webView, factory, sessionListener, (method, path, body, resultCallback) -> {
            final String errMgr = "MessageHandler";
            String err;
            MessageRouter.RouteHandler h = router.findHandler(method, path);
            if (h != null) {
                // Preset so a JSONException from invoke falls through to the error reply below.
                err = errMgr + ":" + "Exception";
                try {
                    MessageRouter.RouteResult r = h.invoke(body);
                    resultCallback.onResult(r.getError(), r.getMessage());
                    // Returning here keeps the callback to a single call.
                    return;
                } catch (JSONException ignored) {
                }
            } else {
                err = errMgr + ":" + "404";
            }
            // Through JsBridge's wiring the first argument becomes the reply body, so null gives
            // {"ack": true}, and the second becomes the reply's error.
            resultCallback.onResult(null, err);
        });
    }

    public final void sendNewPage() {
        sessionListener.logSentNewPage();
        bridge.sendRequest("POST", "/v1/new-page", "{}", new AckCallback("new-page"));
    }

    public final void sendContext(String session, String user, boolean replayEnabled, AckCallback callback) {
        sessionListener.logSetContext(session, user, replayEnabled, contextId);
        // JSONObject.quote escapes and quotes each string, while replayEnabled is written as a
        // bare literal: session ab, user u, false and context c give { "session": "ab", "user":
        // "u", "replayEnabled": false, "contextId": "c" }.
        String body = String.format(
                "{ \"session\": %s, \"user\": %s, \"replayEnabled\": %s, \"contextId\": %s }",
                JSONObject.quote(session), JSONObject.quote(user), replayEnabled, JSONObject.quote(contextId)
        );
        bridge.sendRequest( "POST", "/v1/set-context", body, callback);
    }

    public final void sendStop() {
        sessionListener.logSentStop();
        bridge.sendRequest("POST", "/v1/stop", "{\"reason\": 1}", new AckCallback("stop"));
    }

    private MessageRouter.RouteResult connect(
        String body
        ) throws JSONException {
        sessionListener.logReceivedConnect();
        JSONObject json = new JSONObject(body);
        // optString gives an empty string when sub is absent, which fails the check; a mismatch is
        // reported in the result's message and onPageStart is not posted.
        String sub = json.optString("sub");
        if (!factory.getClientId().equals(sub)) {
            return new MessageRouter.RouteResult("invalid subscription");
        }
        Dispatcher.post(frameListener::onPageStart);
        return new MessageRouter.RouteResult();
    }

    private MessageRouter.RouteResult childReady(
            String body
    ) throws JSONException {
        sessionListener.logReceivedChildReady();
        JSONObject json = new JSONObject(body);
        // getBoolean throws JSONException when from-frame is absent or not a boolean, so onStop is
        // posted only for bodies that carry it.
        boolean fromFrame = json.getBoolean("from-frame");
        Dispatcher.post(() -> frameListener.onStop());
        return new MessageRouter.RouteResult();
    }

    private MessageRouter.RouteResult setChildFrameId(
            String body
    ) throws JSONException {
        JSONObject json = new JSONObject(body);
        // getString throws JSONException when id is missing, which stops before logging or
        // notifying.
        String id = json.getString("id");
        sessionListener.logChildFrame(id);
        Dispatcher.post(() -> this.frameListener.onMessage(id));
        return new MessageRouter.RouteResult();
    }

    /**
     * JsBridge stores an instance under the request's id and calls onResponse with the body of a
     * matching response that has no error.
     */
    public static class AckCallback implements JsBridge.MessageCallback {

        private final String label;

        public AckCallback(String label) {
            this.label = label;
        }

        @Override
        public void onResponse(String message) {
        }
    }
}

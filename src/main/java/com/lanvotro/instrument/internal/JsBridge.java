/*
 * Carries JSON messages both ways between native code and a WebView page. The constructor
 * registers this object as the page-visible QMSDKv5 interface, so the page sends text into
 * postMessage, while outgoing messages go through dispatchToPage, which calls
 * window.QMSDKv5.handleAndroidMessage in the page. sendRequest stores its callback under the new
 * message id, and a later response carrying that id is routed back to it and then dropped.
 * Requests from the page are checked by MessageFactory, handed to RequestHandler, and answered
 * with an acknowledgement built by MessageFactory.withAck. Failures inside postMessage are logged
 * through logCommsError rather than thrown.
 */
package com.lanvotro.instrument.internal;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Exchanges request and response messages with the web content through the
 * {@code QMSDKv5} JavaScript interface.
 */
public final class JsBridge {

    public interface MessageCallback {
        void onResponse(String message);
    }

    /**
     * Callbacks waiting for a response, keyed by the message id made in sendRequest; an entry
     * leaves only when a response with that id arrives, so an unanswered request keeps its
     * callback here.
     */
    private final Map<String, MessageCallback> pendingResults = new HashMap<>();
    /**
     * Held weakly so the bridge does not keep the WebView alive; once the WebView is collected,
     * outgoing messages are logged and dropped.
     */
    private final WeakReference<WebView> webViewRef;
    private final MessageFactory messageFactory;
    private final WebViewLogger logger;
    private final RequestHandler requestHandler;

    public JsBridge(
            WebView webView,
            MessageFactory messageFactory,
            WebViewLogger logger,
            RequestHandler requestHandler
    ) {
        webViewRef = new WeakReference<>(webView);
        this.messageFactory = messageFactory;
        this.logger = logger;
        this.requestHandler = requestHandler;
        // Page scripts reach postMessage as window.QMSDKv5.postMessage; only methods marked
        // @JavascriptInterface are exposed.
        webView.addJavascriptInterface(this, "QMSDKv5");
    }

    public final void sendRequest(String method, String endpoint, String payload, QuantumWebBridge.AckCallback result) {
        Message message = messageFactory.newRequest(method, endpoint, payload);
        // Stored before dispatching, so the callback is in place before the page can reply.
        pendingResults.put(message.getMessageId(), result);
        dispatchToPage(message);
    }

    @JavascriptInterface
    public final void postMessage(String rawMessage) {
        try {
            if (rawMessage != null) {
                Message message;
                try {
                    JSONObject msgJson = new JSONObject(rawMessage);
                    // optString with a null fallback yields null for each absent key, and response
                    // stays null rather than false when its key is missing; text that is not a
                    // JSON object ends at the parse error log.
                    message = new Message(
                            msgJson.optString("messageId", null),
                            msgJson.optString("method", null),
                            msgJson.optString("url", null),
                            msgJson.optString("body", null),
                            msgJson.optString("namespace", null),
                            msgJson.optString("scope", null),
                            msgJson.has("response") ? msgJson.optBoolean("response") : null,
                            msgJson.optString("error", null)
                    );
                } catch (JSONException e) {
                    this.logger.logCommsError("pm msg parse");
                    return;
                }

                // Rejects messages outside the quantum namespace, without an id, method or url, or
                // whose url lacks connect while scope differs from the client id, before any
                // callback or handler runs.
                if (!messageFactory.isConnectMessage(message)) {
                    logger.logCommsError("pm msg invalid");
                    return;
                }

                if (message.isResponse()) {
                    message.summary();
                    // Responses are matched to requests by message id; one with an unknown or
                    // already answered id is ignored.
                    MessageCallback callback = pendingResults.get(message.getMessageId());
                    if (callback != null) {
                        if (message.getError() != null) {
                            message.getError();
                        } else {
                            // Only the body reaches the callback, and only when the response has
                            // no error.
                            callback.onResponse(message.getBody());
                        }
                        // Removed whether or not the response carried an error, so each request is
                        // answered at most once.
                        pendingResults.remove(message.getMessageId());
                    }
                } else {
                    // The handler answers through this lambda, which turns its result into an
                    // acknowledgement echoing the request's id, method and url and sends it back
                    // to the page.
                    requestHandler.onRequest(message.getMethod(), message.getUrl(), message.getBody(),
                            (resultError, resultMessage) -> {
                        Message reply = messageFactory.withAck(message, resultError, resultMessage);
                        dispatchToPage(reply);
                    });
                }
            } else {
                logger.logCommsError("pm msg null");
            }
        } catch (Exception e) {
            // Catches any exception from parsing onward, including ones thrown by the request
            // handler, so none escapes into the page's JavaScript call.
            logger.logCommsError("pm exception " + e.getMessage());
        }
    }

    /**
     * Sends a message over the platform Javascript bridge into the web content.
     * If the Javascript invocation throws, logs the exception message.
     *
     * @param msg not null
     */
    private void dispatchToPage(Message msg) {

        final WebView webView = webViewRef.get();
        if (webView == null) {
            logger.logCommsError("sd wv null");
            return;
        }

        String messageStr = msg.toJson();
        if (messageStr == null) {
            logger.logCommsError("sd msg null");
            return;
        }

        // JSONObject.quote turns the message JSON into a JavaScript string literal, so the page
        // receives text: for {"a":1} the call becomes handleAndroidMessage("{\"a\":1}"). The
        // function returns undefined on success and the exception message on failure.
        String js = String.format(
                "(function () {" +
                        "    try {" +
                        "        window.QMSDKv5.handleAndroidMessage(%s);" +
                        "    } catch (e) {" +
                        "        return e.message;" +
                        "    }" +
                        "})()",
                JSONObject.quote(messageStr)
        );

        Dispatcher.post(() -> webView.evaluateJavascript(js, error -> {
            // evaluateJavascript reports the function's result as JSON, where undefined arrives as
            // null or the text "null", so only a real exception message is logged.
            if (error != null && !error.equals("null")) {
                logger.logCommsError("sd js exception " + error);
            }
        }));
    }

}

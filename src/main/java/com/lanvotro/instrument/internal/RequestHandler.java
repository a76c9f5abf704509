package com.lanvotro.instrument.internal;

/**
 * Handles request messages received from the web content through {@link JsBridge}.
 */
public interface RequestHandler {

    /**
     * error and message follow the argument order of the caller that invokes it.
     */
    interface ResultCallback {
        void onResult(String error, String message);
    }

    /**
     * Called when a request is received from the web content; the result is
     * delivered through {@code resultCallback}.
     */
    void onRequest(String topic, String endpoint, String payload, ResultCallback resultCallback);

}

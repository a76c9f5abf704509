/*
 * Receiver for the page-start, stop and child-frame-id events that QuantumWebBridge posts through
 * Dispatcher.
 */
package com.lanvotro.instrument.internal;

public interface SessionListener {
    void onMessage(String jsonPayload);
    void onPageStart();
    void onStop();
}

/*
 * Receives every event published on the SessionEvents bus.
 */
package com.lanvotro.instrument.internal;

/**
 * Told of each event on the SDK's bus ({@link SessionEvents}).
 */
public interface EventListener {
    void onEvent(SessionEvents.Event event);
}

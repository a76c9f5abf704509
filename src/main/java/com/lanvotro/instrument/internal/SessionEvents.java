/*
 * Broadcasts lifecycle events to listeners in subscription order. The listener list is
 * copy-on-write, so subscribing during a post is allowed and does not affect that post.
 */
package com.lanvotro.instrument.internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's event bus: start, pause, resume and stop of capture, the app going to the background
 * and back, told to every subscribed listener.
 */
public final class SessionEvents {

    public enum Event {
        SDK_START, SDK_RESUME, SDK_PAUSE, SDK_STOP, APP_RESUME, APP_SUSPEND
    }

    public enum SessionEvent {
        ON_VIEW_STATES_CREATED
    }

    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public final void subscribe(EventListener listener) {
        // There is no duplicate check, so a listener subscribed twice is called twice.
        listeners.add(listener);
    }

    public final void post(Event event) {
        for (EventListener listener : listeners) {
            try {
                listener.onEvent(event);
            } catch (Throwable t) {
                DebugLog.log("event listener failed: " + t);
            }
        }
    }

    public final void post(SessionEvent event) {
        DebugLog.log("session event " + event);
    }
}

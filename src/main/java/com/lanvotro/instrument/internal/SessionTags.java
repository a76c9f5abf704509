/*
 * Keeps session tags in a static thread-safe set and queues an event only when add or remove
 * actually changes the set, so repeated adds or removes of the same tag send nothing.
 */
package com.lanvotro.instrument.internal;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tags put on the session; each change is sent as a session event.
 */
public final class SessionTags {
    private static final Set<String> tags = new CopyOnWriteArraySet<>();

    private SessionTags() {
    }

    public static void add(String tag) {
        if (tags.add(tag)) {
            send("add", tag);
        }
    }

    public static void remove(String tag) {
        if (tags.remove(tag)) {
            send("remove", tag);
        }
    }

    private static void send(String action, String tag) {
        // Each event records the action, the tag and the wall-clock time, and is queued under
        // "qt".
        ParamMap ev = new ParamMap();
        ev.put("t", "T");
        ev.put("a", action);
        ev.put("v", tag);
        ev.put("ts", System.currentTimeMillis());
        Agent.getInstance().getQueue().enqueue("qt", ev);
    }
}

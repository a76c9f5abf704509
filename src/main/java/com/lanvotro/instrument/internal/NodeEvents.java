/*
 * Gathers attribute changes per element id in a shared concurrent map, and flush sends all of an
 * element's changes as one "N" event on the "qn" queue, but only while the agent is active.
 */
package com.lanvotro.instrument.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Changes of page elements found after their page was sent (e.g. an image that finished loading),
 * collected by element and sent as one event.
 */
public final class NodeEvents {
    private static final Map<String, ParamMap> pending = new ConcurrentHashMap<>();

    private NodeEvents() {
    }

    public static String nodeId(int hash) {
        // The hash is written as unsigned hex: 255 gives "cff" and -1 gives "cffffffff".
        return "c" + Integer.toHexString(hash);
    }

    public static void setAttribute(String key, String name, String value) {
        // The element's map is created on the first attribute set for it.
        pending.computeIfAbsent(key, k -> new ParamMap()).put(name, value);
    }

    public static void flush(String key) {
        // The entry is removed before the active check, so when the agent is inactive the gathered
        // changes are dropped, not kept for later.
        ParamMap attributes = pending.remove(key);
        if (attributes == null || !Agent.getInstance().isActive()) {
            return;
        }
        ParamMap ev = new ParamMap();
        ev.put("t", "N");
        ev.put("n", key);
        ev.put("a", new org.json.JSONObject(attributes));
        ev.put("ts", System.currentTimeMillis());
        Agent.getInstance().getQueue().enqueue("qn", ev);
    }
}

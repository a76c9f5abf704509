/*
 * Builds an SDK event map and queues it under "qe" when the agent is active; otherwise the event
 * is dropped.
 */
package com.lanvotro.instrument.internal;

import java.util.Map;

/**
 * Sends the SDK's own numbered events (negative ids), with optional extra values.
 */
public final class Emitter {
    private Emitter() {
    }

    public static void emit(int id, String value, Map<String, Object> extra) {
        Agent agent = Agent.getInstance();
        if (!agent.isActive()) {
            return;
        }
        ParamMap ev = new ParamMap();
        ev.put("t", "E");
        ev.put("i", id);
        ev.put("v", value);
        if (extra != null) {
            // Extra values can replace t, i and v, but ts is set afterwards and always holds the
            // send time.
            ev.putAll(extra);
        }
        ev.put("ts", System.currentTimeMillis());
        agent.getQueue().enqueue("qe", ev);
    }
}

/*
 * Builds a report event map with key, page and optional value, adds each parameter, and queues it
 * under "qr" when the agent is active.
 */
package com.lanvotro.instrument.internal;

/**
 * Reports a notable event seen on a page (e.g. a tap on a disabled field) as a session event.
 */
public final class EventReporter {
    private EventReporter() {
    }

    public static void report(String key, String page, String value, EventParam[] params) {
        Agent agent = Agent.getInstance();
        if (!agent.isActive()) {
            return;
        }
        ParamMap ev = new ParamMap();
        ev.put("t", "R");
        ev.put("k", key);
        ev.put("p", page);
        if (value != null) {
            ev.put("v", value);
        }
        for (EventParam param : params) {
            // Parameters can replace t, k, p or v, while ts is written last.
            ev.put(param.name, param.value);
        }
        ev.put("ts", System.currentTimeMillis());
        agent.getQueue().enqueue("qr", ev);
    }
}

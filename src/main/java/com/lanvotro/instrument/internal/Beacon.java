/*
 * Records one outgoing event, stamped at construction with the current time and a process-wide
 * increasing id. sessionKey and url stay public and writable after construction.
 */
package com.lanvotro.instrument.internal;

import java.util.concurrent.atomic.AtomicLong;

/**
 * One beacon: its event name, encoded data, time and the session it belongs to.
 */
public final class Beacon {
    /**
     * Shared by all beacons. The first id is 1, and ids stay distinct across threads.
     */
    private static final AtomicLong counter = new AtomicLong();

    private final String event;
    private final String data;
    private final long time;
    private final long id;
    private final String host;
    public String sessionKey;
    public String url;

    public Beacon(String event, String data, String sessionKey, String url, String host) {
        this.event = event;
        this.data = data;
        this.time = System.currentTimeMillis();
        this.id = counter.incrementAndGet();
        this.sessionKey = sessionKey;
        this.url = url;
        this.host = host;
    }

    public final String getEvent() { return event; }

    public final String getData() { return data; }

    public final long getTime() { return time; }

    public final long getId() { return id; }

    public final String getHost() { return host; }

    /** Adds the beacon's own id and the body's name and length to the query. */
    public final void populate(ParamMap params, Payload payload, boolean comp, int length) {
        // The length comes from the caller, not from the payload's bytes.
        params.put("X", id);
        params.put("n", payload.getEventName());
        params.put("l", length);
    }
}

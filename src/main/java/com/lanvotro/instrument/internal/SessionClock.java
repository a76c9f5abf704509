/*
 * Measures times in milliseconds since the session started, which is when the clock was built or
 * last restarted.
 */
package com.lanvotro.instrument.internal;

/**
 * Times relative to the start of the session.
 */
public final class SessionClock {
    private volatile long start = System.currentTimeMillis();

    public final void restart() {
        start = System.currentTimeMillis();
    }

    public final long relativeTime(long now) {
        return now - start;
    }
}

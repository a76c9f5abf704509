/*
 * Rate-limits a Runnable with a one-second gate guarded by the object's lock.
 */
package com.lanvotro.instrument.internal;

/**
 * Runs its action at most once per interval (one second), dropping the calls in between.
 */
public final class ThrottledAction {
    private static final long INTERVAL_MILLIS = 1000;

    private final Runnable action;
    private long last;

    public ThrottledAction(Runnable action) {
        this.action = action;
    }

    public final synchronized void run() {
        long now = System.currentTimeMillis();
        // last starts at 0, so the first call runs; with calls at t, t+400 and t+1000 ms, the
        // first and third run. The action runs while the lock is held, so concurrent callers wait
        // for it to finish.
        if (now - last >= INTERVAL_MILLIS) {
            last = now;
            action.run();
        }
    }
}

/*
 * A synchronized counter shared by the page writer: reset before a page, raised once per node
 * written, then read.
 */
package com.lanvotro.instrument.internal;

/**
 * Counts the elements of the page being written.
 */
public final class DomState {
    private static int count;

    private DomState() {
    }

    public static synchronized void reset() {
        count = 0;
    }

    static synchronized int next() {
        return ++count;
    }

    public static synchronized int count() {
        return count;
    }
}

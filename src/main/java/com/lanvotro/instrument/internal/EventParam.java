/*
 * Pairs a name with a value that EventReporter puts into the event map unchanged.
 */
package com.lanvotro.instrument.internal;

/**
 * One named value sent with a reported event.
 */
public final class EventParam {
    public final String name;
    public final Object value;

    public EventParam(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}

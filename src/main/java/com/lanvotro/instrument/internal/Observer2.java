package com.lanvotro.instrument.internal;

/**
 * Told a value when it is ready.
 */
public interface Observer2<T> {
    void onEvent(T value);
}

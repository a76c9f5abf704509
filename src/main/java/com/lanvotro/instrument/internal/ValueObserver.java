/*
 * Single-method callback that delivers a value once it is ready.
 */
package com.lanvotro.instrument.internal;

/**
 * Told a value when it is ready.
 */
public interface ValueObserver<T> {
    void onEvent(T value);
}

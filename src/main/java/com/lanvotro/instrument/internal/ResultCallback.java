/*
 * Callback type that receives the outcome of an asynchronous operation as a typed value.
 */
package com.lanvotro.instrument.internal;

/**
 * Receives the result of an asynchronous call.
 */
public interface ResultCallback<T> {
    void onComplete(T result);
}

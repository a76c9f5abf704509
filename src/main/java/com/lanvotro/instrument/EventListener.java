/*
 * Single-method generic callback receiving the touched object and an event name.
 */
package com.lanvotro.instrument;

/**
 * Told of each captured interaction with a target of type T.
 */
public interface EventListener<T> {

    void onEvent(T target, String eventName);
}

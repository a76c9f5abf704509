package com.lanvotro.instrument.internal;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Maps an Integer key to a thread-safe list of Observer2<Long> listeners.
 */
final class LongListenerMap extends ConcurrentHashMap<Integer, CopyOnWriteArrayList<Observer2<Long>>> { }

package com.lanvotro.instrument.internal;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Maps an Integer key to a thread-safe list of ValueObserver<Long> listeners.
 */
final class LongListenerMap extends ConcurrentHashMap<Integer, CopyOnWriteArrayList<ValueObserver<Long>>> { }

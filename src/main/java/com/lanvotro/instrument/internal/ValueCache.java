/*
 * Holds at most 100 entries in an access-ordered map that evicts the least recently used one when
 * a put pushes it past the limit.
 */
package com.lanvotro.instrument.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A small least-recently-used cache of computed values (at most 100).
 */
public final class ValueCache {
    private static final int MAX = 100;

    /**
     * The third argument, true, orders entries by access, so get also reorders the map; that is
     * why get is synchronized as well as put.
     */
    private final Map<Object, Object> values = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
            return size() > MAX;
        }
    };

    public final synchronized Object get(Object key) {
        return values.get(key);
    }

    public final synchronized void put(Object key, Object value) {
        values.put(key, value);
    }
}

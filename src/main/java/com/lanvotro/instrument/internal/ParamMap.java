/*
 * Ordered map of event parameters that serializes itself as a JSON object; LinkedHashMap keeps the
 * keys in the order they were put.
 */
package com.lanvotro.instrument.internal;

import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * Ordered name/value pairs of one event, query string or header set.
 */
public final class ParamMap extends LinkedHashMap<String, Object> {

    /** The pairs as a JSON object, in insertion order. */
    public final String toJson() {
        return new JSONObject(this).toString();
    }
}

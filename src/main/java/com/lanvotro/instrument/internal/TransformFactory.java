/*
 * Builds a string transform from a JSON rule, with "regex" taking priority over "case". A null
 * rule, or one with neither key, returns null, so callers must check the result.
 */
package com.lanvotro.instrument.internal;

import org.json.JSONObject;

public final class TransformFactory {
    public static StringTransform create(JSONObject value) {
        if (value != null) {
            if (value.has("regex")) {
                return new RegexReplaceTransform(value);
            }
            if (value.has("case")) {
                return new CaseTransform(value);
            }
            return null;
        }
        return null;
    }
}

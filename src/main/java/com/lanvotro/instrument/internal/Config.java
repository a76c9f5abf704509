/*
 * Wraps the SDK configuration JSON and accepts a missing or empty string. It gives typed reads of
 * the collector URLs, and a helper turns a JSON array into a list of strings.
 */
package com.lanvotro.instrument.internal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's configuration: a JSON object kept in the app's preferences ("lanvotro", key "config"),
 * with the collector's URLs and the capture rules.
 */
public final class Config extends JSONObject {
    static final String PREFS = "lanvotro";
    static final String KEY = "config";

    public Config(String json) throws JSONException {
        // A null or empty string becomes an empty object, so only malformed JSON throws.
        super(json == null || json.isEmpty() ? "{}" : json);
    }

    public final String getPrimaryUrl() {
        // A missing key gives an empty string, never null.
        return optString("primary_url", "");
    }

    public final String getSecondaryUrl() {
        return optString("secondary_url", "");
    }

    /** The strings of the array under key, empty when absent. */
    public static List<String> getList(JSONObject json, String key) {
        List<String> list = new ArrayList<>();
        // A null object, a missing key or a non-array value all yield an empty list, and each call
        // returns a new list.
        JSONArray array = json != null ? json.optJSONArray(key) : null;
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                String value = array.optString(i, null);
                if (value != null) {
                    list.add(value);
                }
            }
        }
        return list;
    }

    public static List<String> getStringList(JSONObject json, String key) {
        return getList(json, key);
    }

    /** Whether text is masked in the pages: set from "mask_text". */
    public static volatile boolean redactText;
}

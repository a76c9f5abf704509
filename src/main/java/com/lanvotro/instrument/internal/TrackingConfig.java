/*
 * Parses per-element settings from JSON.
 */
package com.lanvotro.instrument.internal;

import org.json.JSONObject;

/**
 * Per-element settings from the configuration.
 */
public final class TrackingConfig {

    /** One element's settings: delay before capture, tracked, enabled. */
    public static final class Element {
        public final int delay;
        public final boolean tracked;
        public final boolean enabled;

        public Element(JSONObject json) {
            // Missing keys default to no delay, tracked, and not enabled; the opt methods also
            // return the default when a value has the wrong type.
            delay = json.optInt("delay", 0);
            tracked = json.optBoolean("tracked", true);
            enabled = json.optBoolean("enabled", false);
        }
    }

    private TrackingConfig() {
    }
}

/*
 * Persists the capture switch under "capture_enabled", in the same preferences file as the
 * configuration.
 */
package com.lanvotro.instrument.internal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The capture switch kept across launches in the SDK's preferences.
 */
public final class CapturePreferences {
    private static final String KEY = "capture_enabled";

    private CapturePreferences() {
    }

    private static SharedPreferences prefs() {
        Context context = Agent.getInstance().getContext();
        // Null while the agent has no Application, that is, before initialize.
        return context == null ? null : context.getSharedPreferences(Config.PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isCaptureEnabled() {
        SharedPreferences prefs = prefs();
        // Defaults to on, both before initialize and when nothing has ever been stored.
        return prefs == null || prefs.getBoolean(KEY, true);
    }

    public static void setCaptureEnabled(boolean enabled) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // apply saves asynchronously. Before initialize, the value is not stored at all.
            prefs.edit().putBoolean(KEY, enabled).apply();
        }
    }
}

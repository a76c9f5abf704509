package com.lanvotro.instrument.internal;

import android.util.Log;

/**
 * The SDK's debug log, written only while {@link BuildConstants#isDebug} is set.
 */
public final class DebugLog {
    private static final String TAG = "Quantum Metric";

    private DebugLog() {
    }

    public static void log(String message) {
        if (BuildConstants.isDebug) {
            Log.d(TAG, message);
        }
    }

    /** Logs one event seen on a view, named by the view's tag. */
    public static void event(String tag, String name, String value) {
        log(tag + " " + name + " " + value);
    }

    /** A short tag naming a view: its class and hash. */
    public static String tagOf(android.view.View view) {
        return view == null ? "null" : view.getClass().getSimpleName() + "@" + Integer.toHexString(view.hashCode());
    }
}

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
}

/*
 * Answers the capture gate's questions from shared state. Capture is enabled by an explicit
 * override or by the stored preference, pause is a volatile switch, stop follows the agent's
 * started state, and online follows the active network.
 */
package com.lanvotro.instrument.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether capture runs now: started and not stopped, not paused, capture enabled, and online.
 */
public final class Connectivity {
    /**
     * Volatile so a pause set on one thread is seen by capture checks on others.
     */
    private static volatile boolean paused;

    private Connectivity() {
    }

    public static boolean isCaptureEnabled() {
        // An override from CaptureSettings wins over the stored preference.
        if (CaptureSettings.captureEnabledOverridden) {
            return CaptureSettings.captureEnabled;
        }
        return CapturePreferences.isCaptureEnabled();
    }

    public static boolean isPaused() {
        return paused;
    }

    public static void setPaused(boolean value) {
        paused = value;
    }

    public static boolean isStopped() {
        return !Agent.getInstance().isStarted();
    }

    public static boolean isConnected() {
        Context context = Agent.getInstance().getContext();
        // Without the agent's context there is no way to ask, so it reports offline.
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
            return info != null && info.isConnected();
        } catch (SecurityException e) {
            // Without the network-state permission the SDK assumes a connection.
            return true;
        }
    }

    public static boolean isOffline() {
        return !isConnected();
    }
}

/*
 * Process-wide statics that Agent.initialize overwrites from the configuration's "app_key" and
 * "debug" entries.
 */
package com.lanvotro.instrument.internal;

/**
 * Values fixed when the SDK is set up: the app key from the configuration and the debug switch.
 */
public final class BuildConstants {
    public static String appKey = "";
    public static boolean isDebug = false;

    private BuildConstants() {
    }
}

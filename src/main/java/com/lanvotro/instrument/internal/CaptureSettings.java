/*
 * Process-wide switches held as volatile statics, so a write from any thread is seen by later
 * reads. MaskingSettings also writes maskEverything.
 */
package com.lanvotro.instrument.internal;

/**
 * Capture switches set through the API and masking maps.
 */
public final class CaptureSettings {
    public static volatile boolean captureEnabled = true;
    public static volatile boolean captureEnabledOverridden;
    public static volatile boolean maskInputs;
    public static volatile boolean maskImages;
    public static volatile boolean maskEverything;

    private CaptureSettings() {
    }
}

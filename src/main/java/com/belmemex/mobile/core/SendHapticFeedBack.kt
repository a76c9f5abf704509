/*
 * Wraps the platform Vibrator in one extension function on any Context.
 */
package com.belmemex.mobile.core

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * One vibration of the given length in milliseconds, at the device's default strength. Does
 * nothing on a device without a vibrator.
 */
fun Context.sendHapticFeedBack(duration: Long) {
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
    if (vibrator.hasVibrator()) {
        // createOneShot rejects a duration of zero or less with IllegalArgumentException, so
        // callers must pass at least 1.
        vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}

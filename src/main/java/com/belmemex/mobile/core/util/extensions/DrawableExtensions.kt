/*
 * Tints a drawable with color using source-atop blending, keeping the drawable's own alpha.
 * Android Q and later use a BlendModeColorFilter, and earlier versions use the deprecated
 * PorterDuff overload.
 */
package com.belmemex.mobile.core.util.extensions

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import androidx.annotation.ColorInt

fun Drawable.setColorFilterSourceAtop(@ColorInt color: Int) = if (VERSION.SDK_INT < VERSION_CODES.Q) {
    @Suppress("DEPRECATION")
    setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
} else {
    setColorFilter(BlendModeColorFilter(color, BlendMode.SRC_ATOP))
}

/*
 * Builds a BlendModeColorFilter from a color and a blend mode as a Java-static call. It needs API
 * 29.
 */
package com.belmemex.mobile.core.util

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter

object ExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun m(color: Int, mode: BlendMode): BlendModeColorFilter {
        return BlendModeColorFilter(color, mode)
    }

    @JvmStatic
    fun m() {}
}

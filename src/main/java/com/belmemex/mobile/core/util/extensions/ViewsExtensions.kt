/*
 * Switches VISIBLE to GONE and anything else, INVISIBLE included, to VISIBLE, then returns the new
 * value.
 */
package com.belmemex.mobile.core.util.extensions

import android.view.View

fun View.toggleVisibility() = visibility.run {
    visibility = if (this == View.VISIBLE) View.GONE else View.VISIBLE
    visibility
}

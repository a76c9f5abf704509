/*
 * Convert between px and dp using the system density. For example, at density 2, 5f.toIntDp()
 * truncates 2.5 to 2.
 */
package com.belmemex.mobile.core.util

import android.content.res.Resources

/**
 * Display value helpers
 */

fun Float.toDp() = this / Resources.getSystem().displayMetrics.density

fun Float.toIntDp() = this.toDp().toInt()

fun Float.toPx() = this * Resources.getSystem().displayMetrics.density

fun Float.toIntPx() = this.toPx().toInt()

package com.belmemex.mobile.guide.event

import android.content.res.Resources

private const val DATE_FORMAT = "MMM d"
private const val TIME_FORMAT = "h:mm a"

/**
 * Converts dp to pixels using the system density, truncating; 8 at density 2.75 gives 22.
 */
internal fun Int.px(): Int =
    (this * Resources.getSystem().displayMetrics.density).toInt()

/*
 * Declares a file-private time pattern of clock hour, minutes and AM/PM marker.
 */
package com.belmemex.mobile.guide.event

private const val NEXT_TIME_FORMAT = "h:mma"

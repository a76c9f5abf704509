package com.belmemex.mobile.guide

/**
 * Full weekday name, for example "Monday".
 */
private const val DAY_OF_WEEK_FORMAT = "EEEE"
/**
 * A 12-hour clock with a marker, for example "3:05 PM".
 */
private const val HOUR_FORMAT = "h:mm a"
private const val MONTH_DATE_FORMAT = "MMMM d"

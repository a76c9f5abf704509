/*
 * Holds the schedule's date pattern: full weekday, short month, then day number.
 */
package com.belmemex.mobile.guide.schedule

private const val DATE_FORMAT = "EEEE, MMM d"

/*
 * Pattern strings and the picker span used by ScheduleDataMapper's formatters.
 */
package com.belmemex.mobile.data.mapper.park

internal const val HOUR_FORMAT = "h:mm a"
internal const val OLD_DATE_FORMAT = "MMMM d, yyyy"
internal const val DATE_FORMAT = "EEEE, MMM d"

internal const val DATE_RANGE_MONTHS: Long = 12

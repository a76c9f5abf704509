package com.belmemex.mobile.data.utils

/**
 * Pair of staleness flags from one timestamp read; stale means refresh due, expired means the
 * cached data should not be shown as current.
 */
data class DataStaleness(
    val isStale: Boolean,
    val isExpired: Boolean,
) {
    companion object {
        const val ALWAYS = 0L
        /**
         * Durations are in milliseconds; for example FIVE_MINUTES is 300000.
         */
        const val ONE_MINUTE = 1000L * 60L
        const val FIVE_MINUTES = 1000L * 60L * 5L
        const val TEN_MINUTES = 1000L * 60L * 10L
        const val FIFTEEN_MINUTES = 1000L * 60L * 15L
        const val ONE_HOUR = 1000L * 60L * 60L
        const val SIX_HOURS = ONE_HOUR * 6L
        const val HALF_DAY = ONE_HOUR * 12L
        const val ONE_DAY = HALF_DAY * 2L
        const val ONE_WEEK = ONE_DAY * 7L
        const val HALF_HOUR = ONE_HOUR / 2L
        /**
         * NEVER plus any positive last refresh time overflows Long and wraps negative, so the
         * staleness comparison reads as stale.
         */
        const val NEVER = Long.MAX_VALUE

        const val DEFAULT_EXPIRATION = ONE_HOUR

        /**
         * The default delay for the refresh of the data. This delay is the amount of time to
         * wait until we fetch fresh data from the API
         */
        const val DEFAULT_REFRESH_DELAY = TEN_MINUTES
    }
}

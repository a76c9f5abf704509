/*
 * Turns campaign ISO-8601 text into a Date, as an absolute instant for GLOBAL or as device-zone
 * wall-clock time for LOCAL; parse errors reach the caller.
 */
package com.swrve.sdk

import com.swrve.sdk.messaging.SwrveBaseCampaign
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

class SwrveUtils {

    companion object {
        @JvmStatic
        @Throws(Exception::class)
        fun parseIso8601Date(isoDate: String, timezoneType: SwrveBaseCampaign.SwrveTimezoneType): Date {
            val instant: Instant
            when (timezoneType) {
                SwrveBaseCampaign.SwrveTimezoneType.GLOBAL -> {
                    // Needs an offset or trailing Z; text without one throws.
                    instant = Instant.parse(isoDate)
                }
                SwrveBaseCampaign.SwrveTimezoneType.LOCAL -> {
                    // Date without offset: interpret it in the device's default time zone
                    val localDateTime = LocalDateTime.parse(isoDate)
                    // In a daylight-saving gap or overlap, getOffset yields one offset, so the
                    // instant may be off by the shift.
                    instant = localDateTime.toInstant(ZoneId.systemDefault().rules.getOffset(localDateTime))
                }
            }
            return Date.from(instant)
        }
    }
}

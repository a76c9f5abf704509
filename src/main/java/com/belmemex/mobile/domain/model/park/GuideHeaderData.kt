/*
 * Park hours plus formatted opening and closing times for a guide header; every field is nullable.
 */
package com.belmemex.mobile.domain.model.park

data class GuideHeaderData(
    val shouldShowParkHours: Boolean?,
    val parkHoursAsPerParkStatus: ParkHours?,
    val formattedClosingTime: String?,
    val formattedOpeningTime: String?
)

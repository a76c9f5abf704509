/*
 * Turns a list of daily restaurant hours into the open or closed state shown right now. The
 * current instant is taken in the restaurant's time zone, then today's entry and the next later
 * entry are found. One `when` picks the first matching case, so its order decides the result:
 * empty list, closed all day, before opening, before closing, a later opening day, then the
 * fallback.
 */
package com.belmemex.mobile.core.ui.customviews

import androidx.annotation.VisibleForTesting
import com.belmemex.mobile.core.R
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.park.RestaurantHours
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatterBuilder
import java.time.format.TextStyle
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class RestaurantHoursUiModelMapper @Inject constructor() :
    Mapper<RestaurantHoursUiModelMapper.Params, RestaurantHoursUiModel>() {

    /**
     * Null reads the device clock at each map, so a long-lived mapper keeps up with the time;
     * tests set it to fix the clock.
     */
    @VisibleForTesting
    var currentDeviceDateTime: ZonedDateTime? = null

    data class Params(
        val restaurantHours: List<RestaurantHours>,
        val showInfoText: Boolean = true,
        val condensedWeekdayName: Boolean = false,
    )

    override fun map(t: Params): RestaurantHoursUiModel {
        /**
         * `first()` throws on an empty list; `runCatching` turns that into the device's default
         * time zone.
         */
        val zoneId = runCatching { t.restaurantHours.first().timeZone }
            .getOrElse { TimeZone.getDefault() }.toZoneId()
        /**
         * The device instant is moved into the restaurant's zone so the date and time match the
         * zone of the listed hours.
         */
        val currentRestaurantDateTime = (currentDeviceDateTime ?: ZonedDateTime.now()).withZoneSameInstant(zoneId)

        val currentRestaurantDate: LocalDate = currentRestaurantDateTime.toLocalDate()
        val currentRestaurantTime: LocalTime = currentRestaurantDateTime.toLocalTime()

        val todayRestaurantHours = t.restaurantHours.find { it.date == currentRestaurantDate }
        /**
         * Takes the first later entry in list order, not the earliest later date.
         */
        val nextOpeningDayRestaurantHours = t.restaurantHours.find { it.date.isAfter(currentRestaurantDate) }

        return when {
            // An empty list is hidden rather than shown as closed.
            t.restaurantHours.isEmpty() -> RestaurantHoursUiModel(
                shouldRender = false,
                openCloseTextRes = R.string.closed,
                openCloseTextColorRes = R.color.alert_red,
            )
            // Checked before the time comparisons: with opening equal to closing, a time before
            // opening would otherwise read as "opens at".
            isExplicitlyClosed(todayRestaurantHours) -> RestaurantHoursUiModel(
                shouldRender = true,
                openCloseTextRes = R.string.closed,
                openCloseTextColorRes = R.color.alert_red,
            )
            // With hours 9:00 to 17:00, 8:30 gives closed, opens at 9AM.
            todayRestaurantHours?.let { currentRestaurantTime.isBefore(it.restaurantOpen) } == true -> {
                RestaurantHoursUiModel(
                    shouldRender = true,
                    openCloseTextRes = R.string.closed,
                    openCloseTextColorRes = R.color.alert_red,
                    infoTextRes = if (t.showInfoText) R.string.opens_at else null,
                    infoTextArg = if (t.showInfoText) openTimeFormatted(todayRestaurantHours) else null,
                )
            }
            // With the same hours, 12:00 gives open, closes at 5PM.
            todayRestaurantHours?.let { currentRestaurantTime.isBefore(it.restaurantClose) } == true -> {
                RestaurantHoursUiModel(
                    shouldRender = true,
                    openCloseTextRes = R.string.open,
                    openCloseTextColorRes = R.color.success_green,
                    infoTextRes = if (t.showInfoText) R.string.closes_at else null,
                    infoTextArg = if (t.showInfoText) closeTimeFormatted(todayRestaurantHours) else null,
                )
            }
            // Past today's closing time, or with no entry for today, the next listed day's opening
            // is shown, such as "9AM Tuesday", or "9AM Tue" when condensed.
            nextOpeningDayRestaurantHours != null -> {
                RestaurantHoursUiModel(
                    shouldRender = true,
                    openCloseTextRes = R.string.closed,
                    openCloseTextColorRes = R.color.alert_red,
                    infoTextRes = if (t.showInfoText) R.string.opens_at else null,
                    infoTextArg = if (t.showInfoText) infoTextFormatted(nextOpeningDayRestaurantHours, t.condensedWeekdayName) else null,
                )
            }
            else -> {
                // Shown only when today has hours; if only past dates are listed, nothing is
                // shown.
                RestaurantHoursUiModel(
                    shouldRender = todayRestaurantHours != null,
                    openCloseTextRes = R.string.closed,
                    openCloseTextColorRes = R.color.alert_red,
                )
            }
        }
    }

    /**
     * Opening and closing at the same time marks a closed day; a missing entry is not counted as
     * closed.
     */
    private fun isExplicitlyClosed(restaurantHours: RestaurantHours?) =
        restaurantHours?.run { restaurantOpen == restaurantClose } ?: false

    private fun infoTextFormatted(restaurantHours: RestaurantHours, condenseWeekdayName: Boolean = false) =
        "${openTimeFormatted(restaurantHours)} ${dayOfWeekFormatted(restaurantHours, condenseWeekdayName)}"

    private fun openTimeFormatted(restaurantHours: RestaurantHours) = restaurantHours.restaurantOpen.formatted()

    private fun closeTimeFormatted(restaurantHours: RestaurantHours) = restaurantHours.restaurantClose.formatted()

    /**
     * Whole hours drop the minutes: 9:00 gives "9AM" and 9:30 gives "9:30AM", always in English.
     */
    private fun LocalTime.formatted(): String = format(
        DateTimeFormatterBuilder()
            .appendPattern(if (minute == 0) "ha" else "h:mma")
            .toFormatter(Locale.ENGLISH)
    )

    private fun dayOfWeekFormatted(restaurantHours: RestaurantHours, condenseWeekdayName: Boolean = false) =
        restaurantHours.date.dayOfWeek.getDisplayName(
            if (condenseWeekdayName) TextStyle.SHORT else TextStyle.FULL,
            Locale.ENGLISH
        )
}

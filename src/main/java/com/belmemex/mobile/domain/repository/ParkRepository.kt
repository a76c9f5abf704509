package com.belmemex.mobile.domain.repository

import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.model.park.Park
import com.belmemex.mobile.domain.model.park.ParkDetails
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import java.time.LocalDate

/**
 * Shared return type so every park details call emits Resource states, not bare details.
 */
typealias ParkDetailsResponse = Flowable<Resource<ParkDetails>>

/**
 * Parks, the selected park and the selected date; selection changes are Completable so callers can
 * wait until they are stored.
 */
interface ParkRepository {
    /**
     * Given the latitude and longitude of a point, return the closest park.
     */
    fun getParkFromLocation(latitude: Double, longitude: Double): Maybe<ParkDetails>

    /**
     * Returns the park details for a given park id.
     */
    fun getParkDetails(parkId: String, forceReload: Boolean = false): ParkDetailsResponse

    /**
     * Returns the park details for a given park id for the given date.
     */
    fun getParkDetailsForDate(parkId: String, forceReload:Boolean = false, date: LocalDate): ParkDetailsResponse

    /**
     * Get all the parks.
     */
    fun getAllParks(): Flowable<List<Park>>

    /**
     * Get the currently selected park.
     */
    fun getSelectedParkId(): Flowable<String>

    /**
     * Set the currently selected park.
     *
     * @param parkId the id of the park to be set as the active park
     */
    fun selectPark(parkId: String): Completable

    /**
     * Get the currently selected date.
     */
    fun getSelectedDate(): LocalDate

    /**
     * Sets the currently selected date.
     *
     * @param date newly selected date
     */
    fun saveSelectedDate(date: LocalDate): Completable

    /**
     * Get native sales channel for the chosen park for ecomm
     */
    fun getNativeSalesChannel(): String

    /**
     * Clear cache time for refreshes
     */
    fun clearCacheTime()
}

package com.belmemex.mobile.domain.repository

import com.belmemex.mobile.domain.model.park.AddOn
import com.belmemex.mobile.domain.model.park.ParkEvent
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * Events and add-ons for a park; the event lists share one cache whose age is reset by
 * clearCacheTime.
 */
interface EventsRepository {
    /**
     * Clear the cache time on events endpoints requests.
     */
    fun clearCacheTime()

    /**
     * Get list of park events.
     */
    fun getParkEvents(parkId: String, forceReload: Boolean = false): Flowable<List<ParkEvent>>

    /**
     * Get list of park events happening today.
     */
    fun getEventsHappeningToday(parkId: String, forceReload: Boolean = false): Flowable<List<ParkEvent>>

    /**
     * Get list of park events happening in the next 30 days.
     */
    fun getEventsHappeningInNextThirtyDays(parkId: String, forceReload: Boolean = false): Flowable<List<ParkEvent>>

    /**
     * Get list of featured park events.
     */
    fun getFeaturedParkEvents(parkId: String, forceReload: Boolean = false): Flowable<List<ParkEvent>>

    /**
     * Get add on information for the given catalog.
     */
    fun getAddOns(parkId: String, catalogId: String): Flowable<List<AddOn>>

    /**
     * Get park event for search string
     */
    fun filteredSearch(parkId: String, searchString: String): Single<List<ParkEvent>>
}

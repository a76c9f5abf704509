package com.belmemex.mobile.domain.repository

import com.belmemex.mobile.domain.model.park.RestaurantHours
import io.reactivex.rxjava3.core.Single

/**
 * Restaurant opening hours for a park, keyed by attraction id so one attraction can have several
 * entries.
 */
interface RestaurantHoursRepository {
    /**
     * Get list of restaurant hours for restaurants at the park, grouped into a Map by
     * attractionId.
     */
    fun getAllHours(parkId: String): Single<Map<String, List<RestaurantHours>>>

    /**
     * Get list of restaurant hours for specific attraction.
     */
    fun getHoursForAttraction(parkId: String, attractionId: String): Single<List<RestaurantHours>>

    /**
     * Clear cache time for refreshes
     */
    fun clearCacheTime()
}

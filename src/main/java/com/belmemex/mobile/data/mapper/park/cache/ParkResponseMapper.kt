/*
 * Converts a park listing response into a cache row. The park id is lowercased to match the detail
 * rows, and a missing id, brand or uri id is stored as an empty string.
 */
package com.belmemex.mobile.data.mapper.park.cache

import com.belmemex.mobile.cache.room.model.park.ParkListingEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.remote.model.park.ParkListingResponse
import javax.inject.Inject

class ParkResponseMapper @Inject constructor() : Mapper<ParkListingResponse, ParkListingEntity>() {

    override fun map(t: ParkListingResponse): ParkListingEntity {
        return ParkListingEntity(
            parkId = t.parkId?.lowercase() ?: "",
            parkName = t.parkName,
            brand = t.brand ?: "",
            uriId = t.uriId ?: ""
        )
    }
}

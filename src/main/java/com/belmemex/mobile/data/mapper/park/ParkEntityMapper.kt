/*
 * Copies a cached park listing row's id, name, brand and uri id into a domain Park.
 */
package com.belmemex.mobile.data.mapper.park

import com.belmemex.mobile.cache.room.model.park.ParkListingEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.park.Park
import javax.inject.Inject

/**
 * Entity Mapper to map from [ParkListingEntity] to [Park].
 *
 * @see Mapper
 */
class ParkEntityMapper @Inject constructor() : Mapper<ParkListingEntity, Park>() {
    override fun map(entity: ParkListingEntity): Park {
        // Values pass through unchanged, so the park id keeps its stored case, unlike in
        // ParkDetailEntityMapper, which lower-cases it.
        return Park(
            parkId = entity.parkId,
            parkName = entity.parkName,
            brand = entity.brand,
            uriId = entity.uriId,
        )
    }
}

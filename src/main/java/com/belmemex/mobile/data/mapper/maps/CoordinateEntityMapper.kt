/*
 * Copies latitude and longitude from a cached coordinate entity into a domain Coordinate, field
 * for field, with no conversion or range checks.
 */
package com.belmemex.mobile.data.mapper.maps

import com.belmemex.mobile.cache.room.model.park.CoordinateEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.park.Coordinate
import javax.inject.Inject

class CoordinateEntityMapper @Inject constructor() : Mapper<CoordinateEntity, Coordinate>() {

    override fun map(coordinateEntity: CoordinateEntity): Coordinate = Coordinate(
        latitude = coordinateEntity.latitude,
        longitude = coordinateEntity.longitude
    )
}

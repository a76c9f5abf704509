package com.belmemex.mobile.data.mapper.maps.cache

import com.belmemex.mobile.cache.room.model.park.CoordinateEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.remote.model.park.CoordinateRemote
import javax.inject.Inject

/**
 * Entity Mapper to map from [CoordinateRemote] to [CoordinateEntity].
 *
 * @see Mapper
 */
class CoordinateResponseMapper @Inject constructor() :
    Mapper<CoordinateRemote, CoordinateEntity>() {
    /**
     * id is left null here; a remote coordinate carries no id of its own.
     */
    override fun map(coordinateResponse: CoordinateRemote): CoordinateEntity {
        return CoordinateEntity(
            id = null,
            latitude = coordinateResponse.latitude,
            longitude = coordinateResponse.longitude,
        )
    }
}

/*
 * Maps a nullable list of cached catalog entities to domain POICatalog values by copying GFPId and
 * name. A null list gives null, and an empty list gives an empty list.
 */
package com.belmemex.mobile.data.mapper.maps

import com.belmemex.mobile.cache.room.model.park.POICatalogEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.park.POICatalog
import javax.inject.Inject

class POICatalogMapper @Inject constructor() : Mapper<List<POICatalogEntity>?, List<POICatalog>?>() {

    override fun map(entity: List<POICatalogEntity>?): List<POICatalog>? = entity?.map {
        POICatalog(
            GFPId = it.GFPId,
            name = it.name
        )
    }
}

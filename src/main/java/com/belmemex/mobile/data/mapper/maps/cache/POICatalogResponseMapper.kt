/*
 * Copies a remote catalog entry's GFPId and name into a Room catalog entity, field for field, with
 * no other conversion.
 */
package com.belmemex.mobile.data.mapper.maps.cache

import com.belmemex.mobile.cache.room.model.park.POICatalogEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.remote.model.park.PoiCatalogRemote
import javax.inject.Inject

/**
 * Entity Mapper to map from [PoiCatalogRemote] to [POICatalogEntity].
 *
 * @see Mapper
 */
class POICatalogResponseMapper @Inject constructor() :
    Mapper<PoiCatalogRemote, POICatalogEntity>() {
    /**
     * Neither value is checked, trimmed or defaulted before it is stored.
     */
    override fun map(remote: PoiCatalogRemote): POICatalogEntity {
        return POICatalogEntity(
            GFPId = remote.GFPId,
            name = remote.name,
        )
    }
}

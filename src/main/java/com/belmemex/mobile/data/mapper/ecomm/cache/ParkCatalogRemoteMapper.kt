/*
 * Copies a remote park catalog item into its cache entity field by field; the remote id becomes
 * catalogId and a null parkId is stored as an empty string.
 */
package com.belmemex.mobile.data.mapper.ecomm.cache

import com.belmemex.mobile.cache.room.model.ecomm.ParkCatalogItemEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.remote.model.ecomm.ParkCatalogItemRemote
import javax.inject.Inject

class ParkCatalogRemoteMapper @Inject constructor() :
    Mapper<ParkCatalogItemRemote, ParkCatalogItemEntity>() {
    override fun map(t: ParkCatalogItemRemote): ParkCatalogItemEntity {
        return ParkCatalogItemEntity(
            catalogId = t.id,
            parkId = t.parkId ?: "",
            name = t.name,
            description = t.description,
            thumbnail = t.thumbnail
        )
    }
}

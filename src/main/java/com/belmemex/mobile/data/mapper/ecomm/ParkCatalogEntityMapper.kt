/*
 * Copies four fields of a cached catalog entity into a ParkCatalogItem by position, so their order
 * must match the constructor.
 */
package com.belmemex.mobile.data.mapper.ecomm

import com.belmemex.mobile.cache.room.model.ecomm.ParkCatalogItemEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.ecomm.ParkCatalogItem
import javax.inject.Inject

class ParkCatalogEntityMapper @Inject constructor() : Mapper<ParkCatalogItemEntity, ParkCatalogItem>() {

    override fun map(t: ParkCatalogItemEntity): ParkCatalogItem {
        return ParkCatalogItem(
            t.catalogId,
            t.name,
            t.description,
            t.thumbnail)
    }
}

/*
 * Room entity for one park's catalog item, stored in table CatalogItems, keyed by catalogId and
 * linked to its park by parkId; thumbnail may be null.
 */
package com.belmemex.mobile.cache.room.model.ecomm

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entity for offerings and catalog items
 */
@Entity(tableName = "CatalogItems")
data class ParkCatalogItemEntity(
    @PrimaryKey
    val catalogId: String,
    val parkId: String,
    val name: String,
    val description: String,
    val thumbnail: String?
) {
    companion object {
        const val PARK_CATALOG_ITEM_TABLE = "park_catalog"
        const val PARK_ID = "park_id"
    }
}

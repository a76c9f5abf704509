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
)

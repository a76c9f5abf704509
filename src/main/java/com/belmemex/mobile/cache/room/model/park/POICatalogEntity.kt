package com.belmemex.mobile.cache.room.model.park

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entity for POI catalog entries
 */
@Entity(tableName = "POICatalog")
data class POICatalogEntity(
    @PrimaryKey
    @ColumnInfo(name = "gfp_id") val GFPId: String,
    @ColumnInfo(name = "name") val name: String?
)

/*
 * Room row for one park per unique parkId, holding its name, brand and URI id, all required.
 */
package com.belmemex.mobile.cache.room.model.park

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "park_listing_table")
data class ParkListingEntity(
    @PrimaryKey
    val parkId: String,
    val parkName: String,
    val brand: String,
    val uriId: String
) {
    companion object {
        const val PARK_TABLE_NAME = "parkList"
    }
}

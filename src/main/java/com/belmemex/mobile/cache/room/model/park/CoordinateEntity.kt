/*
 * Room entity for a latitude/longitude pair in table ParkCoordinate; ParkDetailEntity embeds it
 * three times, with a different column prefix each time.
 */
package com.belmemex.mobile.cache.room.model.park

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ParkCoordinate")
data class CoordinateEntity(
    /** The system id of coordinate */
    @PrimaryKey
    @ColumnInfo(name = "id") val id: Long?,
    @ColumnInfo(name = "latitude") val latitude: Float,
    @ColumnInfo(name = "longitude") val longitude: Float,
)

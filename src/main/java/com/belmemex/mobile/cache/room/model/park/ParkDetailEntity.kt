package com.belmemex.mobile.cache.room.model.park

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Entities for park details
 *
 * Primary constructor with default values
 *
 * @property parkId             String of the park unique id
 * @property parkName           String the name of the park
 * @property citySlug           String of the slug of the city the park in
 * @property nativeSalesChannel String the native sales channel
 * @property theme              String of the park theme
 * @property brand              String the name of the brand
 * @property mapZoomLevel       Double, the map zoom level
 * @property mapCenter          Coordinate of the park middle
 * @property mapNorthEast       Coordinate of the park northeast
 * @property mapSouthWest       Coordinate of the park southwest
 * @property timezone           String, the time zone of the park
 * @property openHours          String of the park opening hours
 * @property mapBearing         Double for orientation of the map
 * @property mapStyle           String, the map style
 * @property mapTiles           String, the map tiles
 * @property date               Date of the entry, may be null
 */
@Entity(tableName = "ParkDetail")
data class ParkDetailEntity(
    /** String of the park unique id */
    @PrimaryKey
    @ColumnInfo(name = "park_id") val parkId: String,
    @ColumnInfo(name = "park_name") val parkName: String,
    @ColumnInfo(name = "city_slug") val citySlug: String,
    @ColumnInfo(name = "native_sales_channel") val nativeSalesChannel: String,
    @ColumnInfo(name = "theme") val theme: String,
    @ColumnInfo(name = "brand") val brand: String,
    @ColumnInfo(name = "map_zoom_level") val mapZoomLevel: Double,
    @Embedded(prefix = "map_center_") val mapCenter: CoordinateEntity,
    @Embedded(prefix = "map_north_east_") val mapNorthEast: CoordinateEntity,
    @Embedded(prefix = "map_south_west_") val mapSouthWest: CoordinateEntity,
    @ColumnInfo(name = "time_zone") val timezone: String,
    @ColumnInfo(name = "open_hours") var openHours: String,
    @ColumnInfo(name = "map_bearing") val mapBearing: Double = 0.0,
    @ColumnInfo(name = "map_style") val mapStyle: String = "",
    @ColumnInfo(name = "map_tiles") val mapTiles: String = "",

    @ColumnInfo(name = "created_date") var date: Date? = null
) {
    companion object {
        const val PARK_DETAIL_TABLE_NAME = "parkDetail"
        const val START_DATE = "date"
        const val END_DATE = "date"
    }
}

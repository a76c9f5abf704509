/*
 * Converts a park detail network response into its Room cache row. Scalar fields are copied, the
 * three map coordinates go through the coordinate mapper, and the opening hours are rebuilt and
 * then stored as one JSON string by a Moshi list adapter. Each hours entry is given the time zone
 * from the top of the response.
 */
package com.belmemex.mobile.data.mapper.park.cache

import com.belmemex.mobile.cache.room.model.park.ParkDetailEntity
import com.belmemex.mobile.data.mapper.maps.cache.CoordinateResponseMapper
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.park.ParkHours
import com.belmemex.mobile.remote.model.park.ParkDetailResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject

class ParkDetailResponseMapper @Inject constructor(
    private val moshi: Moshi,
    private val coordinateResponseMapper: CoordinateResponseMapper
) : Mapper<ParkDetailResponse, ParkDetailEntity>() {

    override fun map(parkDetailResponse: ParkDetailResponse): ParkDetailEntity {
        // Generic list types are erased at runtime, so the adapter's type is built explicitly to
        // serialize a list of ParkHours into a JSON array for a single column.
        val type = Types.newParameterizedType(
            MutableList::class.java,
            ParkHours::class.java
        )

        val adapter = moshi.adapter<List<ParkHours>>(type)
        // When the response has no hours, the stored string is the JSON of an empty list rather
        // than null.
        var parkHours = emptyList<ParkHours>()

        parkDetailResponse.parkHours?.let {
            // The time zone is taken from the park response, not from the individual hours entry.
            parkHours = it.map { parkHours ->
                ParkHours(
                    date = parkHours.date,
                    openTime = parkHours.openTime,
                    closesAt = parkHours.closesAt,
                    timeZone = parkDetailResponse.timeZone
                )
            }
        }

        // The park id is lowercased so rows from detail and listing responses share one key form.
        return ParkDetailEntity(
            parkId = parkDetailResponse.parkId.lowercase(),
            parkName = parkDetailResponse.parkName,
            citySlug = parkDetailResponse.citySlug,
            nativeSalesChannel = parkDetailResponse.nativeSalesChannel,
            theme = parkDetailResponse.theme,
            brand = parkDetailResponse.brand,
            mapZoomLevel = parkDetailResponse.mapZoomLevel,
            mapCenter = coordinateResponseMapper.map(parkDetailResponse.mapCenter),
            mapNorthEast = coordinateResponseMapper.map(
                parkDetailResponse.mapNorthEast
            ),
            mapSouthWest = coordinateResponseMapper.map(
                parkDetailResponse.mapSouthWest
            ),
            timezone = parkDetailResponse.timeZone,
            openHours = adapter.toJson(parkHours),
            mapBearing = parkDetailResponse.mapBearing,
            mapStyle = parkDetailResponse.mapStyle,
            mapTiles = parkDetailResponse.mapTiles ?: "",
        )
    }
}

/*
 * Builds domain ParkDetails from a cached park row. The opening hours are stored as a JSON string;
 * Moshi parses them into a list of ParkHours, whose closing times are then adjusted in place. The
 * three map coordinates go through the injected CoordinateEntityMapper, and the time zone id is
 * resolved with java.util.TimeZone.
 */
package com.belmemex.mobile.data.mapper.park

import com.belmemex.mobile.cache.room.model.park.ParkDetailEntity
import com.belmemex.mobile.data.mapper.maps.CoordinateEntityMapper
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.park.ParkDetails
import com.belmemex.mobile.domain.model.park.ParkHours
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.TimeZone
import javax.inject.Inject

/**
 * Entity Mapper to map from [ParkDetailEntity] to [ParkDetails].
 *
 * @see Mapper
 */
class ParkDetailEntityMapper @Inject constructor(
    private val moshi: Moshi,
    private val coordinateEntityMapper: CoordinateEntityMapper,
) : Mapper<ParkDetailEntity, ParkDetails>() {

    override fun map(parkDetailEntity: ParkDetailEntity): ParkDetails {
        // When fromJson returns null, openHours falls back to an empty list below.
        val hours =
            moshi.adapter<List<ParkHours>>(
                Types.newParameterizedType(
                    List::class.java,
                    ParkHours::class.java,
                ),
            )
                .fromJson(parkDetailEntity.openHours)
                ?.onEach { hours ->
                    // Closing time past midnight belongs to the following day
                    hours.apply {
                        // For example, a day that opens at 22:00 and closes at 02:00 gets a
                        // closing time of 02:00 on the next day. Equal open and close times are
                        // left unchanged.
                        closesAt =
                            if (hours.closesAt.isBefore(hours.openTime)) hours.closesAt.plusDays(1) else hours.closesAt
                    }
                }

        // The park id is lower-cased. TimeZone.getTimeZone returns GMT for an id it does not
        // recognise instead of failing.
        return ParkDetails(
            id = parkDetailEntity.parkId.lowercase(),
            name = parkDetailEntity.parkName,
            citySlug = parkDetailEntity.citySlug,
            brand = parkDetailEntity.brand,
            timeZone = TimeZone.getTimeZone(parkDetailEntity.timezone),
            openHours = hours ?: listOf(),
            nativeSalesChannel = parkDetailEntity.nativeSalesChannel,
            theme = parkDetailEntity.theme,
            mapZoom = parkDetailEntity.mapZoomLevel,
            mapCenter = coordinateEntityMapper.map(parkDetailEntity.mapCenter),
            mapNorthEast = coordinateEntityMapper.map(parkDetailEntity.mapNorthEast),
            mapSouthWest = coordinateEntityMapper.map(parkDetailEntity.mapSouthWest),
            mapBearing = parkDetailEntity.mapBearing,
            mapStyle = parkDetailEntity.mapStyle,
            mapTiles = parkDetailEntity.mapTiles,
            date = parkDetailEntity.date,
        )
    }
}

/*
 * Builds the cache entity for one remote availability item, adding the park id and date from the
 * creation params. If a required field is missing, the mapper returns null rather than throwing.
 */
package com.belmemex.mobile.data.mapper.v2.availability

import com.belmemex.mobile.cache.room.model.v2.AvailabilityIndexEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.reporting.SWLogger
import javax.inject.Inject

class AvailabilityIndexRemoteMapper @Inject constructor(
    private val swLogger: SWLogger
) : Mapper<AvailabilityIndexEntityCreationParams, AvailabilityIndexEntity?>() {
    override fun map(t: AvailabilityIndexEntityCreationParams): AvailabilityIndexEntity? =
        runCatching {
            // Each !! on item id, name, availability type, from and to times and status throws
            // when the remote value is null, and runCatching turns that into the null result.
            // Image URLs fall back to empty strings instead, and waitTime is passed through as is.
            AvailabilityIndexEntity(
                itemId = t.availabilityIndexRemote.itemId!!,
                name = t.availabilityIndexRemote.name!!,
                availabilityDate = t.date,
                parkId = t.parkId,
                imageUrl = t.availabilityIndexRemote.imageUrl.orEmpty(),
                closeImageUrl = t.availabilityIndexRemote.closedImageUrl.orEmpty(),
                availabilityFor = t.availabilityIndexRemote.availabilityFor!!,
                availableFrom = t.availabilityIndexRemote.availableFrom!!,
                availableTo = t.availabilityIndexRemote.availableTo!!,
                waitTime = t.availabilityIndexRemote.waitTime,
                status = t.availabilityIndexRemote.status!!
            )
        }.getOrElse {
            // The message includes the whole params object, and the mapper itself is passed to the
            // logger as a second argument.
            swLogger.logError("Error mapping AvailabilityIndex Remote to Entity - Error: ${it.message}, Item: $t", this)
            null
        }
}

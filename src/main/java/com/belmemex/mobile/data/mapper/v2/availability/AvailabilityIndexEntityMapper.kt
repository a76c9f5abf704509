/*
 * Turns a cached availability entity into the domain availability index. If any conversion fails,
 * it logs the failure and returns null instead of throwing.
 */
package com.belmemex.mobile.data.mapper.v2.availability

import com.belmemex.mobile.cache.room.model.v2.AvailabilityIndexEntity
import com.belmemex.mobile.data.utils.toAvailabilityFor
import com.belmemex.mobile.data.utils.toAvailabilityStatus
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.repository.v2.availability.AvailabilityIndex
import com.belmemex.mobile.reporting.SWLogger
import javax.inject.Inject

class AvailabilityIndexEntityMapper @Inject constructor(
    private val swLogger: SWLogger
) : Mapper<AvailabilityIndexEntity, AvailabilityIndex?>() {
    override fun map(t: AvailabilityIndexEntity): AvailabilityIndex? = runCatching {
        // Park and item ids are lowercased, so "ABC" and "abc" give the same domain id.
        // Availability type and status go through the shared converters, and any exception from
        // those converters ends up in getOrElse.
        AvailabilityIndex(
            parkId = t.parkId.lowercase(),
            itemId = t.itemId.lowercase(),
            name = t.name,
            imageUrl = t.imageUrl,
            availabilityFor = t.availabilityFor.toAvailabilityFor(),
            availableFrom = t.availableFrom,
            availableTo = t.availableTo,
            status = t.status.toAvailabilityStatus()
        )
    }.getOrElse {
        // The failure is logged with the whole entity, and null is returned for that entity.
        swLogger.logError("Error mapping AvailabilityIndex Entity to Item - Error: ${it.message}, Item: $t")
        null
    }
}

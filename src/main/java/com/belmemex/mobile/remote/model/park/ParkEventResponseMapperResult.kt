/*
 * Pairs the Room entity for one park event with its related POI collection entities, returned
 * together from a mapping step.
 */
package com.belmemex.mobile.remote.model.park

import com.belmemex.mobile.cache.room.model.park.ParkEventEntity
import com.belmemex.mobile.cache.room.model.park.RelatedPOICollectionsEntity

data class ParkEventResponseMapperResult(
    val parkEventEntity: ParkEventEntity,
    val relatedPOICollectionsResponse: List<RelatedPOICollectionsEntity>
)

/*
 * Holds a named collection of POI IDs, kept as a single JSON string and linked to a park and an
 * event.
 */
package com.belmemex.mobile.cache.room.model.park

data class RelatedPOICollectionsEntity(
  val id: Int?,
  val name: String?,
  val description: String?,
  val poiIDsJson: String?,
  val parkID: String?,
  val eventID: String?
) {
    /**
     * Table and column name strings, shared as compile-time constants.
     */
    companion object {
        const val RELATED_POI_TABLE_NAME = "related_poi_collections"
        const val ID_PART_EVENT_ID = "event_id"
        const val ENTITY_PARK_ID = "park_id"
    }
}

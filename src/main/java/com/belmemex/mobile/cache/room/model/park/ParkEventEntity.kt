/*
 * Room row for one park event in park_event_table, keyed by its id. Occurrences, sponsorship and
 * tags are stored as JSON text, so callers must serialize and parse those columns themselves.
 */
package com.belmemex.mobile.cache.room.model.park

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "park_event_table")
data class ParkEventEntity(
    @PrimaryKey
    val id: String,

    val parkId: String?,
    val name: String,
    val title: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val poiId: String? = null,

    val occurrencesJson: String,
    val sponsorshipJson: String?,
    var ticketingSubText: String? = null,
    var addOnsCatalogId: String? = null,
    var gfp: String? = null,
    var isFeatured: Boolean? = null,
    var featuredImage: String? = null,
    val tagsJson: String? = null,
){
    /**
     * Room does not store this field, so it is null on each loaded row until code sets it.
     */
    @Ignore
    var relatedPOIs: List<RelatedPOICollectionsEntity>? = null

    companion object {
        const val PARK_EVENT_TABLE_NAME = "park_event"
        const val ID_PART_PARK_ID = "park_id"
        const val ENTITY_PARK_ID = "park_id"
        const val NAME_KEY = "name"
    }
}

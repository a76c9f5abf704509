/*
 * Converts a remote park event response into the Room entities that cache it: one ParkEventEntity
 * plus one RelatedPOICollectionsEntity per related POI collection, each tied to the event's id and
 * park id. List fields (occurrences, sponsorship images, tags, POI ids) are stored as JSON text,
 * written by Moshi adapters that are built again on every call. Occurrences are first turned into
 * domain ParkEventOccurrence values, with overnight end times moved to the next day, and only then
 * serialized.
 */
package com.belmemex.mobile.data.mapper.events.cache

import com.belmemex.mobile.cache.room.model.park.ParkEventEntity
import com.belmemex.mobile.cache.room.model.park.RelatedPOICollectionsEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.park.ParkEventOccurrence
import com.belmemex.mobile.remote.model.park.EventTag
import com.belmemex.mobile.remote.model.park.ParkEventOccurrenceRemote
import com.belmemex.mobile.remote.model.park.ParkEventResponseMapperRequest
import com.belmemex.mobile.remote.model.park.ParkEventResponseMapperResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject

class ParkEventResponseMapper @Inject constructor(
    private val moshi: Moshi
) : Mapper<ParkEventResponseMapperRequest, ParkEventResponseMapperResult>() {

    /**
     * Builds the event entity first, then the collection entities, and returns both together in a
     * ParkEventResponseMapperResult.
     */
    override fun map(request: ParkEventResponseMapperRequest): ParkEventResponseMapperResult {
        val parkEventResponse = request.parkEventResponse

        // Types.newParameterizedType gives Moshi the full List<ParkEventOccurrence> type that
        // erasure would hide, so each element is written with its own fields.
        val eventOccurrencesMoshiAdapter: JsonAdapter<List<ParkEventOccurrence>> = moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ParkEventOccurrence::class.java
            )
        )

        val relatedPOIIDsJsonMoshiAdapter: JsonAdapter<List<String>> = moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            )
        )

        // Same List<String> shape as the POI id adapter, but built as a separate instance.
        val sponsorshipCarouselImagesMoshiAdapter: JsonAdapter<List<String>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java)
        )

        val tagsMoshiAdapter: JsonAdapter<List<EventTag>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, EventTag::class.java)
        )

        // A null title stays null, and a non-null title is trimmed. A missing featuredImage falls
        // back to imageUrl. Null tags are stored as an empty JSON array rather than null. Only
        // gfpId is kept from gfp, so a null gfp stores null.
        val parkEventEntity = ParkEventEntity(
            id = parkEventResponse.id,
            name = parkEventResponse.name,
            title = parkEventResponse.title?.trim(),
            description = parkEventResponse.description,
            imageUrl = parkEventResponse.imageUrl,
            poiId = parkEventResponse.poiId,
            occurrencesJson = eventOccurrencesMoshiAdapter.toJson(
                mapRemoteEventOccurrencesToEventOccurences(parkEventResponse.occurrences)
            ),
            parkId = parkEventResponse.parkId,
            sponsorshipJson = sponsorshipCarouselImagesMoshiAdapter.toJson(
                parkEventResponse.sponsorshipCarouselImages
            ),
            ticketingSubText = parkEventResponse.ticketingSubText,
            addOnsCatalogId = parkEventResponse.addOnsCatalogId,
            gfp = parkEventResponse.gfp?.gfpId,
            isFeatured = parkEventResponse.IsFeatured,
            featuredImage = parkEventResponse.featuredImage ?: parkEventResponse.imageUrl,
            tagsJson = tagsMoshiAdapter.toJson(parkEventResponse.tags ?: emptyList())
        )

        // An empty relatedPOICollections list yields no rows.
        val relatedPOICollectionsEntities = parkEventResponse.relatedPOICollections.map {
            // The id is left null, while parkID and eventID are copied from the parent response so
            // each row points back to this event.
            RelatedPOICollectionsEntity(
                id = null,
                name = it.name,
                description = it.description,
                parkID = parkEventResponse.parkId,
                poiIDsJson = relatedPOIIDsJsonMoshiAdapter.toJson(it.poiIDsJson),
                eventID = parkEventResponse.id
            )
        }

        return ParkEventResponseMapperResult(
            parkEventEntity = parkEventEntity,
            relatedPOICollectionsResponse = relatedPOICollectionsEntities
        )
    }

    // An end time earlier than the start time means the occurrence runs past midnight.
    private fun mapRemoteEventOccurrencesToEventOccurences(
        eventOccurrences: List<ParkEventOccurrenceRemote>
    ): List<ParkEventOccurrence> = eventOccurrences.map {
        ParkEventOccurrence(
            startDate = it.startDate,
            endDate = if (it.endDate.isBefore(it.startDate)) {
                // Example: start 22:00 and end 01:00 on the same day makes isBefore true, so the
                // end becomes 01:00 the next day and the span is three hours.
                it.endDate.plusDays(1)
            } else {
                // An end equal to the start is not before it, so it is kept unchanged.
                it.endDate
            }
        )
    }
}

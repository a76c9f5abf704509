package com.belmemex.mobile.cache.room.model.park

/**
 * Every field is nullable, so any column may be absent; poiIDsJson holds IDs as JSON text.
 */
data class RelatedPOICollectionsEntity(
  val id: Int?,
  val name: String?,
  val description: String?,
  val poiIDsJson: String?,
  val parkID: String?,
  val eventID: String?
)

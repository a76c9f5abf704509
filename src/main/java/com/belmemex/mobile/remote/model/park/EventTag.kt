/*
 * Describes an event tag from JSON, with id and name required and description and image URL
 * optional.
 */
package com.belmemex.mobile.remote.model.park

import com.squareup.moshi.Json

data class EventTag(
    @Json(name = "Id")
    val id: String,
    @Json(name = "Name")
    val name: String,
    @Json(name = "Description")
    val description: String?,
    @Json(name = "Image")
    val imageUrl: String?,
)

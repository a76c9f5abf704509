/*
 * Holds the fields of a Coral API error body under capitalized JSON names. Only Status is
 * required, and the four text fields default to null.
 */
package com.belmemex.mobile.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)

/**
 * Represents an error response from a Coral API Endpoint
 */
data class CoralErrorResponse (
    @Json(name = "Type")
    val type: String? = null,
    @Json(name = "Title")
    val title: String? = null,
    @Json(name = "Detail")
    val detail: String? = null,
    @Json(name = "Instance")
    val instance: String? = null,
    @Json(name = "Status")
    val status: Int,
)

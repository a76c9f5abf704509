/*
 * Moshi model for one GFP offer: display texts, an image URL, a call-to-action label, a passmember
 * discount flag, an id, a name and nested selling groups.
 */
package com.belmemex.mobile.remote.model.park.gfp

import com.squareup.moshi.Json

/**
 * Every property is nullable and has no default, so callers must handle each one being null.
 */
data class GfpResponse(
    @Json(name = "PassmemberDiscountsAvailable")
    val passmemberDiscountsAvailable: Boolean?,
    @Json(name = "ShortDescription")
    val shortDescription: String?,
    @Json(name = "LongDescription")
    val longDescription: String?,
    @Json(name = "Disclaimer")
    val disclaimer: String?,
    @Json(name = "ImageUrl")
    val imageUrl: String?,
    @Json(name = "CallToActionLabel")
    val callToActionLabel: String?,
    @Json(name = "SubtitleText")
    val subtitleText: String?,
    @Json(name = "SellingGroup")
    val sellingGroup: List<SellingGroup>?,
    @Json(name = "GFPId")
    val gfpId: String?,
    @Json(name = "Name")
    val name: String?
)

/*
 * Both fields are nullable with null defaults, so either may be absent.
 */
package com.belmemex.mobile.remote.model.park

import com.squareup.moshi.Json

data class GfpRemote(
    @Json(name = "CallToActionLabel")
    val ctaLabel: String? = null,
    @Json(name = "GFPId")
    val gfpId: String? = null
)

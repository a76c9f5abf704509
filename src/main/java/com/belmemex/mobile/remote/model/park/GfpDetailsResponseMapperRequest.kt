/*
 * Bundles a GfpResponse with a catalog's optional thumbnail and required URL.
 */
package com.belmemex.mobile.remote.model.park

import com.belmemex.mobile.remote.model.park.gfp.GfpResponse

data class GfpDetailsResponseMapperRequest(
    val gfpResponse: GfpResponse,
    val catalogThumbnail: String?,
    val catalogUrl: String
)

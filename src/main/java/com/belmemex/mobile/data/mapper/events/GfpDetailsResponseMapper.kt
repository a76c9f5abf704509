/*
 * Builds an AddOn from a remote GFP response paired with catalog data carried on the same request.
 */
package com.belmemex.mobile.data.mapper.events

import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.park.AddOn
import com.belmemex.mobile.remote.model.park.GfpDetailsResponseMapperRequest
import com.belmemex.mobile.util.extensions.nullIfBlank
import javax.inject.Inject

class GfpDetailsResponseMapper @Inject constructor() : Mapper<GfpDetailsResponseMapperRequest, AddOn>() {
    override fun map(t: GfpDetailsResponseMapperRequest): AddOn {
        val gfp = t.gfpResponse

        // Prices that fail to parse rank last as Double.MAX_VALUE and end as 0.0 if chosen, as
        // missing groups do; prices "12.5" and "9" give 9.0. A blank response image falls back to
        // the catalog thumbnail, then to an empty string.
        return AddOn(
            name = gfp.name.orEmpty(),
            // lowest listed price across all selling groups
            startingPrice = gfp.sellingGroup
                ?.flatMap { it.pluIdDetail.orEmpty() }
                ?.filter { !it.price.isNullOrEmpty() }
                ?.minByOrNull { it.price?.toDoubleOrNull() ?: Double.MAX_VALUE }
                ?.price
                ?.toDoubleOrNull() ?: 0.0,
            imageUrl = gfp.imageUrl.nullIfBlank()
                ?: t.catalogThumbnail.nullIfBlank()
                ?: "",
            catalogUrl = t.catalogUrl
        )
    }
}

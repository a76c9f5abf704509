/*
 * Singleton IParkAttraction with an empty id, a fixed name, the DEFAULT type and no images or
 * description.
 */
package com.belmemex.mobile.domain.model.park

import com.belmemex.mobile.util.IAttractionType
import com.belmemex.mobile.util.ViewAllPOIType
import java.time.ZoneId

object ViewAllPOI : IParkAttraction {
    override val id: String = ""
    override val name: String = "View All"
    override val type: IAttractionType = ViewAllPOIType.DEFAULT
    override val imageUrl: String? = null
    override val closedImageUrl: String? = null
    override val description: String? = null

    /**
     * Equality is by identity, so only this object matches, unlike ViewAllAddOns, which matches
     * any add-on by name.
     */
    override fun equals(other: Any?): Boolean {
        return this === other
    }
}

/*
 * Serializable catalog entry pairing a GFPId with an optional name.
 */
package com.belmemex.mobile.domain.model.park

import java.io.Serializable

data class POICatalog(
        val GFPId: String,
        val name: String?
) :  Serializable

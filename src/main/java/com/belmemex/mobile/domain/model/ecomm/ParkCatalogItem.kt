/*
 * Describes one catalog entry by id, name and description; the thumbnail may be null.
 */
package com.belmemex.mobile.domain.model.ecomm

import com.belmemex.mobile.util.Equatable

data class ParkCatalogItem(
    val id: String,
    val name: String,
    val description: String,
    val thumbnail: String?,
) : Equatable

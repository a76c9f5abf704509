/*
 * Add-on with a starting price plus image and catalog URLs; name satisfies IAddOn.
 */
package com.belmemex.mobile.domain.model.park

data class AddOn(
    override val name: String,
    val startingPrice: Double,
    val imageUrl: String,
    val catalogUrl: String,
) : IAddOn

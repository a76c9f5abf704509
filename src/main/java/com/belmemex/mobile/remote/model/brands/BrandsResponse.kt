package com.belmemex.mobile.remote.model.brands

// Wraps the list of brands; the list defaults to emptyList() when not given.
data class BrandsResponse(
    val brands: List<BrandRemoteItem>? = emptyList()
)

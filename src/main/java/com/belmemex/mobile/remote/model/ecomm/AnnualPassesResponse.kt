/*
 * Wraps the list of annual passes, which is nullable but defaults to empty.
 */
package com.belmemex.mobile.remote.model.ecomm

import com.squareup.moshi.Json

data class AnnualPassesResponse(

    @Json(name = "annualPasses")
    val annualPasses: List<AnnualPassRemote>? = emptyList()

)

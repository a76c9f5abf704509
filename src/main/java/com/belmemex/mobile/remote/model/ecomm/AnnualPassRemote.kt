/*
 * Describes one annual pass read from JSON; each @Json name gives the key a property is read from,
 * and most fields may be null.
 */
package com.belmemex.mobile.remote.model.ecomm

import com.belmemex.mobile.util.AnnualPassStatus
import com.belmemex.mobile.util.PassTier
import com.squareup.moshi.Json
import java.util.Date

data class AnnualPassRemote(

    @Json(name = "productName")
    val productName: String?,

    @Json(name = "itemClass")
    val itemClass: String,

    @Json(name = "expirationDate")
    val expirationDate: Date?,

    @Json(name = "purchaseDate")
    val purchaseDate: Date?,

    @Json(name = "renewalCode")
    val renewalCode: String?,

    @Json(name = "parks")
    val parkIds: List<Int>?,

    @Json(name = "passmemberFirstName")
    val passmemberFirstName: String?,

    @Json(name = "passmemberLastName")
    val passmemberLastName: String?,

    @Json(name = "passmemberBarcode")
    val passmemberBarcode: String?,

    @Json(name = "status")
    val status: AnnualPassStatus = AnnualPassStatus.UNKNOWN,

    @Json(name = "tier")
    val tier: PassTier = PassTier.DEFAULT,

    @Json(name = "isOnHold")
    val isOnHold: Boolean = false,

    var userEmail: String? = null
)

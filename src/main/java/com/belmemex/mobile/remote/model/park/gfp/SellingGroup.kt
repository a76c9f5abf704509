/*
 * Holds one selling group parsed from JSON by Moshi, mapping capitalised keys onto nullable
 * properties, including passcode and PLU detail lists.
 */
package com.belmemex.mobile.remote.model.park.gfp

import com.squareup.moshi.Json

data class SellingGroup(
        @Json(name = "Passcodes")val passcodes: List<String>?,
        @Json(name = "SellingGroupGuid")val sellingGroupGuid: String?,
        @Json(name = "SellingGroupName")val sellingGroupName: String?,
        @Json(name = "SellingGroupID")val sellingGroupId: String?,
        @Json(name = "PluIDDetail")val pluIdDetail: List<PluIdDetail>?
)

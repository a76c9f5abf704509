/*
 * Lets Moshi write an AnnualPassStatus as its value string and turn a JSON string back into one
 * through AnnualPassStatus.fromString.
 */
package com.belmemex.mobile.remote.converters

import com.belmemex.mobile.util.AnnualPassStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class AnnualPassStatusAdapter {
    @ToJson
    fun toJson(status: AnnualPassStatus): String {
        return status.value
    }

    @FromJson
    fun fromJson(value: String): AnnualPassStatus {
        return AnnualPassStatus.fromString(value)
    }
}

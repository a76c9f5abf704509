/*
 * Lets Moshi write a PassTier as its Int value and read an Int back through PassTier.fromInt.
 */
package com.belmemex.mobile.remote.converters

import com.belmemex.mobile.util.PassTier
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class PassTierAdapter {
    @ToJson
    fun toJson(tier: PassTier): Int {
        return tier.value
    }

    @FromJson
    fun fromJson(value: Int): PassTier {
        return PassTier.fromInt(value)
    }
}

/*
 * Lets Moshi write a PointOfInterestType as its type string and read a string back through
 * PointOfInterestType.fromString.
 */
package com.belmemex.mobile.remote.converters

import com.belmemex.mobile.util.PointOfInterestType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class PointOfInterestTypeJsonAdapter {
    @ToJson
    fun toJson(t: PointOfInterestType): String {
        return t.type
    }

    @FromJson
    fun fromJson(s: String): PointOfInterestType {
        return PointOfInterestType.fromString(s)
    }
}

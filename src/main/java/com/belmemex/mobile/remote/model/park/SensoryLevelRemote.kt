/*
 * Holds five sensory ratings read from capitalized JSON keys, each a Float with a Kotlin default
 * of 0f.
 */
package com.belmemex.mobile.remote.model.park

import com.squareup.moshi.Json

data class SensoryLevelRemote(
    @Json(name = "Touch")
    val touch: Float = 0f,
    @Json(name = "Taste")
    val taste: Float = 0f,
    @Json(name = "Sound")
    val sound: Float = 0f,
    @Json(name = "Smell")
    val smell: Float = 0f,
    @Json(name = "Sight")
    val sight: Float = 0f
)

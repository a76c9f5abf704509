/*
 * Five sensory scores, one float each, in a serializable class.
 */
package com.belmemex.mobile.domain.model.park

import java.io.Serializable

data class SensoryLevel(
    val touch: Float,
    val taste: Float,
    val sound: Float,
    val smell: Float,
    val sight: Float,
) : Serializable {
    /**
     * Set once at construction; true only when every score is exactly zero.
     */
    val allZeroes: Boolean =
        touch == 0.0f && taste == 0.0f && sound == 0.0f && smell == 0.0f && sight == 0.0f
}

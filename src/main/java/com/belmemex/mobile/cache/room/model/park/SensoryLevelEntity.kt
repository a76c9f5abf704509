/*
 * Holds five float scores, one for each sense.
 */
package com.belmemex.mobile.cache.room.model.park

data class SensoryLevelEntity(
    val touch: Float,
    val taste: Float,
    val sound: Float,
    val smell: Float,
    val sight: Float
)

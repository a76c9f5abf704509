/*
 * Serializable snapshot of one attraction's wait time. Every field has a default, so a bare
 * instance means zero minutes and no status.
 */
package com.belmemex.mobile.domain.model.park

import java.io.Serializable
import java.time.LocalDateTime

data class AttractionWaitTime(
    val waitTimeMinutes: Int = 0,
    val status: String? = null,
    val statusDisplay: String? = null,
    val title: String? = null,
    val lastUpdateTime: LocalDateTime? = null
) : Serializable

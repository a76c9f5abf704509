/*
 * Immutable record of one item's availability in a park. It holds the item's kind, an optional
 * window given by two nullable Instants, and an Open or Closed status.
 */
package com.belmemex.mobile.domain.repository.v2.availability

import com.belmemex.mobile.domain.repository.v2.schedule.AvailabilityFor
import com.belmemex.mobile.domain.repository.v2.schedule.AvailabilityStatus
import java.time.Instant

data class AvailabilityIndex(
    val parkId: String,
    val itemId: String,
    val name: String,
    val imageUrl: String,
    val availabilityFor: AvailabilityFor,
    val availableFrom: Instant?,
    val availableTo: Instant?,
    val status: AvailabilityStatus
)

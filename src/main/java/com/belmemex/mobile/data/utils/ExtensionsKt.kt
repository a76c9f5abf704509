/*
 * Converts API strings into availability enums, falling back to a fixed default when valueOf
 * throws on an unmatched name.
 */
package com.belmemex.mobile.data.utils

import com.belmemex.mobile.domain.repository.v2.schedule.AvailabilityFor
import com.belmemex.mobile.domain.repository.v2.schedule.AvailabilityStatus

fun String.toAvailabilityFor() = runCatching {
    AvailabilityFor.valueOf(this)
}.getOrElse { AvailabilityFor.Unknown }

fun String.toAvailabilityStatus() = runCatching {
    // Only the first character is uppercased before the exact-name lookup.
    AvailabilityStatus.valueOf(this.replaceFirstChar { it.uppercaseChar() })
}.getOrElse { AvailabilityStatus.Closed }

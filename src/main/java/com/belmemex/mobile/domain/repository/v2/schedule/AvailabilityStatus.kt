/*
 * Two-state open or closed flag carried by availability and schedule items.
 */
package com.belmemex.mobile.domain.repository.v2.schedule

enum class AvailabilityStatus {
    Open,
    Closed
}

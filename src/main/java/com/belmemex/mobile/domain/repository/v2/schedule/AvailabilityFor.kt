/*
 * Kinds of item that AvailabilityIndex and ScheduleItem entries are tagged with, including an
 * Unknown value.
 */
package com.belmemex.mobile.domain.repository.v2.schedule

enum class AvailabilityFor {
    AnimalExperiences,
    Dining,
    Events,
    Parks,
    Products,
    Restrooms,
    Rides,
    Services,
    Shops,
    Shows,
    Venues,
    Unknown
}

/*
 * Groups one remote availability item with the park id and date that the remote-to-entity mapper
 * copies into the entity.
 */
package com.belmemex.mobile.data.mapper.v2.availability

import com.belmemex.mobile.remote.model.v2.AvailabilityIndexRemote
import java.time.LocalDate

data class AvailabilityIndexEntityCreationParams(
    val parkId: String,
    val date: LocalDate,
    val availabilityIndexRemote: AvailabilityIndexRemote
)

/*
 * Wraps a single parsed ParkEventResponse as the input for a mapping step.
 */
package com.belmemex.mobile.remote.model.park

data class ParkEventResponseMapperRequest(
    val parkEventResponse: ParkEventResponse
)

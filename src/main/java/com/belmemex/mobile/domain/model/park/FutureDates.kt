/*
 * Serializable date with start and end times, all kept as unparsed strings.
 */
package com.belmemex.mobile.domain.model.park

import com.belmemex.mobile.util.Equatable

import java.io.Serializable

data class FutureDates(
    val date: String,
    val startTime: String,
    val endTime: String
) : Serializable, Equatable

/*
 * Serializable works because both LocalDateTime fields are Serializable too.
 */
package com.belmemex.mobile.domain.model.park

import java.io.Serializable
import java.time.LocalDateTime

data class ShowTime(val startTime: LocalDateTime, val endTime: LocalDateTime) : Serializable

/*
 * Maps integer order codes 0 to 3 to statuses. Any other integer yields UNKNOWN.
 */
package com.belmemex.mobile.util

enum class OrderStatus(val value: Int) {
    UNSAVED(0),
    PENDING(1),
    PROCESSED(2),
    CANCELLED(3),
    UNKNOWN(-1);

    companion object {
        fun fromInt(value: Int) = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}

/*
 * Single-value attraction category used for park events.
 */
package com.belmemex.mobile.util

enum class ParkEventType : IAttractionType {
    DEFAULT
}

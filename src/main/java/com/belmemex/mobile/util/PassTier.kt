/*
 * Maps integer tier codes 0 to 6 to pass tiers. Unmatched integers fall back to DEFAULT, the same
 * as 0.
 */
package com.belmemex.mobile.util

enum class PassTier(val value: Int) {
    DEFAULT(0),
    SINGLE_DAY(1),
    MULTI_DAY(2),
    BRONZE(3),
    SILVER(4),
    GOLD(5),
    PLATINUM(6);
    
    companion object {
        fun fromInt(value: Int) = PassTier.values().firstOrNull { it.value == value } ?: PassTier.DEFAULT
    }
}

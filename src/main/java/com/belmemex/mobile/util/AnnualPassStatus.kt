/*
 * Maps pass status text to an enum by exact match on value, so "EXPIRING_SOON" matches nothing.
 * Unmatched text gives UNKNOWN.
 */
package com.belmemex.mobile.util

enum class AnnualPassStatus(val value: String, val priority: Int) {
    ACTIVE("ACTIVE", 1),
    EXPIRING_SOON("EXPIRING SOON", 1),
    EXPIRED("EXPIRED", 3),
    UNKNOWN("Unknown", 2);
    
    companion object {
        fun fromString(str: String) = values().firstOrNull { it.value == str } ?: UNKNOWN
    }
}

/*
 * Turns negative (or non-positive) Ints into null; null stays null.
 */
package com.belmemex.mobile.util.extensions

fun Int?.nullIfNegative(): Int? {
    return if (this ?: 0 < 0) null else this
}

fun Int?.nullIfNonPositive(): Int? {
    return if (this ?: 0 <= 0) null else this
}

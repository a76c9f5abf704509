/*
 * Collapses null, empty and whitespace-only strings to null; others pass unchanged.
 */
package com.belmemex.mobile.util.extensions

fun String?.nullIfBlank(): String? {
    return if (this.isNullOrBlank()) null else this
}

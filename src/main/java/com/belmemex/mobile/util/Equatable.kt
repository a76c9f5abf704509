/*
 * Re-declares equals so types can share this supertype for equality.
 */
package com.belmemex.mobile.util

interface Equatable {
    override fun equals(other: Any?): Boolean
}

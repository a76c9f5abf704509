/*
 * Turns a null Boolean into false, so nullable lookups give a definite answer.
 */
package com.belmemex.mobile.flags

fun Boolean?.getOrFalse(): Boolean = this ?: false

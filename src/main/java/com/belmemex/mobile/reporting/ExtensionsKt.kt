/*
 * Gives a throwable's localized message, else its plain message, else a fallback built from its
 * class name.
 */
package com.belmemex.mobile.reporting

fun Throwable.safeMessage() = this.localizedMessage ?: this.message
    ?: "${this::class.java.simpleName} Exception was thrown"

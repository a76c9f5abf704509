package com.belmemex.mobile.util.exceptions

/**
 * a lightweight exception without the stack traces overhead
 * @param message String
 */
open class LightWeightException(message: String) : RuntimeException(message) {

    /**
     * Returning this without capturing frames makes construction cheap, so thrown instances carry
     * no stack trace.
     */
    override fun fillInStackTrace(): Throwable {
        return this
    }
}

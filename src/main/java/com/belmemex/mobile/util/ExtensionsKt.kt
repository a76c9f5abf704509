package com.belmemex.mobile.util

/**
 * this ensures when statements exhaust all possibilities
 */
val <T :Any>T.exhaustive get() = this

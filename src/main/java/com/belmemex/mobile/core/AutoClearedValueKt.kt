/*
 * Wraps the receiving Fragment in an AutoClearedValue whose type the call site infers.
 */
package com.belmemex.mobile.core

import androidx.fragment.app.Fragment

fun <T : Any> Fragment.autoCleared(): AutoClearedValue<T> = AutoClearedValue(this)

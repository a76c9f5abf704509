/*
 * Checks that a string is non-empty and matches Android's email address pattern.
 */
package com.belmemex.mobile.core.util

import android.text.TextUtils
import android.util.Patterns

fun String.isEmailValid(): Boolean = !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/*
 * Reads the stored session ID from SharedPreferences.
 */
package com.belmemex.mobile.remote

import android.content.SharedPreferences

const val SESSION_ID_KEY = "SESSION_ID_KEY"
/**
 * When the key is absent this returns the empty default rather than null.
 */
fun SharedPreferences.getSessionId(): String? = getString(SESSION_ID_KEY, "")

package com.belmemex.mobile.data.repository

/**
 * Preference key under which the last restaurant hours refresh time is kept.
 */
private const val KEY_RESTAURANT_HOURS_REFRESH_TIME = "RESTAURANT_HOURS_REFRESH_TIME"

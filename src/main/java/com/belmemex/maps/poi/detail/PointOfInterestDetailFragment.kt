package com.belmemex.maps.poi.detail

/**
 * Argument key under which the point-of-interest id is passed to the detail screen.
 */
const val EXTRA_POI_ID = "extra:poi_id"

/**
 * Twelve-hour clock with AM or PM, for example 3:05 PM.
 */
private const val SHOW_TIME_FORMAT = "h:mm a"

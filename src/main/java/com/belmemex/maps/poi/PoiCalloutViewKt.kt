/*
 * Private time pattern; a non-breaking space keeps AM/PM beside the minutes.
 */
package com.belmemex.maps.poi

private const val SHOW_TIME_FORMAT = "h:mm'\u00A0'a"

/*
 * Caps how many POI cards a category carousel shows.
 */
package com.belmemex.mobile.guide.event

const val CAROUSEL_MAX_SIZE = 4

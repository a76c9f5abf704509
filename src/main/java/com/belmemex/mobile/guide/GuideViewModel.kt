package com.belmemex.mobile.guide

/**
 * Fixed at 3.
 */
private const val MAX_EVENTS = 3

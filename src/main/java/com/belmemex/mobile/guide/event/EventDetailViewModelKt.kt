/*
 * Holds the cap on how many event add-ons the detail screen lists.
 */
@file:JvmName("EventDetailViewModelKt")

package com.belmemex.mobile.guide.event

internal const val MAX_ADD_ONS_COUNT = 4

/*
 * Holds the open or closed label, its colour and optional info text that the hours view shows.
 */
package com.belmemex.mobile.core.ui.customviews

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

data class RestaurantHoursUiModel(
    val shouldRender: Boolean,
    @StringRes val openCloseTextRes: Int,
    @ColorRes val openCloseTextColorRes: Int,
    @StringRes val infoTextRes: Int? = null,
    val infoTextArg: String? = null,
)

/*
 * Shows a dining location's open/closed label and optional info text in a horizontal row. It hides
 * itself when the feature flag is off, when the point of interest is not a dining type, or when it
 * lacks an attraction id. setHoursFromPointOfInterest maps the hours through uiModelMapper into a
 * UI model, then sets text, color and visibility from that model. hasRendered reads back the
 * resulting root visibility.
 */
package com.belmemex.mobile.core.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.belmemex.mobile.core.databinding.ViewRestaurantHoursBinding
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.flags.impl.bool.RestaurantHoursFeatureFlag
import com.belmemex.mobile.reporting.SWLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RestaurantHoursView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : Hilt_RestaurantHoursView(context, attrs, defStyleAttr, defStyleRes) {

    @Inject
    lateinit var restaurantHoursFeatureFlag: RestaurantHoursFeatureFlag

    @Inject
    lateinit var swLogger: SWLogger

    @Inject
    lateinit var uiModelMapper: RestaurantHoursUiModelMapper

    /**
     * Null when inflation throws. The error is logged and recorded, and every later binding?. call
     * does nothing, so the view stays blank instead of crashing.
     */
    private val binding =
        runCatching {
            ViewRestaurantHoursBinding.inflate(LayoutInflater.from(context), this, true).also {
                orientation = HORIZONTAL
            }
        }.onFailure { e ->
            swLogger.logError("RestaurantHoursView failed to inflate", swLogger)
            swLogger.record(e, swLogger)
        }.getOrNull()

    val hasRendered: Boolean get() = binding?.viewRoot?.isVisible == true

    fun setHoursFromPointOfInterest(
        pointOfInterest: PointOfInterest,
        showInfoText: Boolean = true,
        condensedWeekdayName: Boolean = false,
    ) = binding?.run {
        // All three checks are evaluated eagerly. An attraction id made only of spaces counts as
        // blank and hides the view.
        val shouldRender =
            listOf(
                restaurantHoursFeatureFlag.isEnabled(),
                pointOfInterest.isDiningType,
                !pointOfInterest.attractionId.isNullOrBlank(),
            ).all { it }

        if (!shouldRender) {
            viewRoot.isVisible = false
            return@run
        }

        // Null hours become an empty list, so the mapper always receives a list.
        val uiModel =
            uiModelMapper.map(
                RestaurantHoursUiModelMapper.Params(
                    restaurantHours = pointOfInterest.hours ?: emptyList(),
                    condensedWeekdayName = condensedWeekdayName,
                    showInfoText = showInfoText,
                ),
            )

        viewRoot.isVisible = uiModel.shouldRender

        openClosedText.text = context.getString(uiModel.openCloseTextRes)
        openClosedText.setTextColor(context.getColor(uiModel.openCloseTextColorRes))

        uiModel.infoTextRes?.let {
            // A null infoTextArg is passed as an empty string, and the separator is shown only
            // together with the info text.
            infoText.text = context.getString(it, uiModel.infoTextArg.orEmpty())
            separator.isVisible = true
            infoText.isVisible = true
        } ?: run {
            separator.isVisible = false
            infoText.isVisible = false
        }
    }?.also { invalidate() }
}

/*
 * Shows a callout card for one point of interest, with its name, image, banner, wait time,
 * secondary info, two action buttons and restaurant hours. Setting pointOfInterest, showWaitTime,
 * showCommerceCta or timeZone redraws the whole card from the current pointOfInterest, so these
 * can be set in any order, and nothing is drawn while pointOfInterest is null. Each redraw also
 * sets a tap listener that forwards to clickHandler for every type except restrooms and services.
 * A layout listener on the name moves the last word to a new line when the chevron would otherwise
 * sit alone on that line. showDisclosure and hideDisclosure slide the card in and out, and the
 * exit animation sets visibility to GONE when it ends.
 */
package com.belmemex.maps.poi

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.belmemex.maps.R
import com.belmemex.maps.databinding.LayoutPoiCalloutBinding
import com.belmemex.mobile.core.util.PointOfInterestAssetSet
import com.belmemex.mobile.core.util.toPx
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.flags.impl.bool.AdddBannerCardsFeatureFlag
import com.belmemex.mobile.util.PointOfInterestType
import dagger.hilt.android.AndroidEntryPoint
import java.util.TimeZone
import javax.inject.Inject

@AndroidEntryPoint
class PoiCalloutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : Hilt_PoiCalloutView(context, attrs, defStyle) {
    /**
     * Read on every redraw. When it is disabled, the banner keeps whatever visibility the layout
     * gave it.
     */
    @Inject lateinit var adddBannerCardsFeatureFlag: AdddBannerCardsFeatureFlag

    /**
     * Property initializers run in source order, so the binding exists before the listener and the
     * init block use it.
     */
    private val binding = LayoutPoiCalloutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Fires on every layout change of the name, including layouts caused by the text it sets
     * itself.
     */
    private val poiNameLayoutChangeListener = View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
        (v as? TextView)?.let {
            updateLineWrappingWithChevron(it)
        }
    }

    /**
     * Called with the point of interest from the latest redraw, and only for clickable types.
     */
    var clickHandler: ((PointOfInterest) -> Unit)? = null

    var handleCommerceCtaClick: ((PointOfInterest) -> Unit)? = null
    var handleDirectionsCtaClick: ((PointOfInterest) -> Unit)? = null

    val poiName: TextView
        get() = binding.poiName

    val poiImage: ImageView
        get() = binding.poiImage

    /**
     * The field is assigned before the redraw, so rendering sees the new value.
     */
    var showWaitTime: Boolean = false
        set(value) {
            field = value
            renderPointOfInterestCallout(pointOfInterest)
        }

    var showCommerceCta: Boolean = false
        set(value) {
            field = value
            renderPointOfInterestCallout(pointOfInterest)
        }

    /**
     * Setting null keeps the previous content on screen, because rendering returns early.
     */
    var pointOfInterest: PointOfInterest? = null
        set(pointOfInterest) {
            field = pointOfInterest
            renderPointOfInterestCallout(pointOfInterest)
        }

    /**
     * Converted to a zone ID for getSecondaryInfo. When null, a null zone is passed.
     */
    var timeZone: TimeZone? = null
        set(value) {
            field = value
            renderPointOfInterestCallout(pointOfInterest)
        }

    /**
     * Assigned from init through setupDisclosureAnimations. The show and hide methods rely on this
     * having run.
     */
    private lateinit var slideUpAnim: Animation
    private lateinit var slideDownAnim: Animation

    private fun renderPointOfInterestCallout(pointOfInterest: PointOfInterest?) {
        if (pointOfInterest == null) { return }

        // Restrooms and services get a plain name with no chevron, and taps on them do nothing.
        val clickableAttractionDetails = pointOfInterest.type != PointOfInterestType.RESTROOMS &&
                pointOfInterest.type != PointOfInterestType.SERVICES

        renderDisclosureImage(pointOfInterest)
        renderAdddBanner(pointOfInterest)
        renderDisclosureTitle(pointOfInterest, clickableAttractionDetails)
        renderDisclosureExtraInfo(pointOfInterest)
        renderDisclosureCtas(pointOfInterest)
        renderRestaurantHours(pointOfInterest)

        // Replaced on every redraw, so it captures the point of interest of the latest render.
        setOnClickListener {
            if (clickableAttractionDetails) {
                clickHandler?.invoke(pointOfInterest)
            }
        }
    }

    private fun renderDisclosureImage(pointOfInterest: PointOfInterest) {
        // GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left radii, so
        // only the top corners are rounded.
        val rounding = resources.getDimension(R.dimen.disclosure_corner)
        binding.poiImage.visibility =
            if (pointOfInterest.imageUrl.isNullOrEmpty()) GONE else VISIBLE

        if (binding.poiImage.visibility == VISIBLE) {
            Glide.with(binding.poiImage)
                .load(pointOfInterest.imageUrl)
                .apply(RequestOptions().transform(CenterCrop(), GranularRoundedCorners(rounding, rounding, 0f, 0f)))
                .into(binding.poiImage)
        }
    }

    private fun renderAdddBanner(pointOfInterest: PointOfInterest) {
        if (adddBannerCardsFeatureFlag.isEnabled()) {
            binding.adddBanner.isVisible = pointOfInterest.supportsAllDayDining
        }
    }

    private fun renderDisclosureTitle(pointOfInterest: PointOfInterest, clickable: Boolean = true) {
        binding.poiName.text = if (clickable) getTextWithChevron(pointOfInterest.name) else pointOfInterest.name

        // force a layout pass so the OnLayoutChangeListener runs
        binding.poiName.forceLayout()
    }

    private fun renderDisclosureExtraInfo(pointOfInterest: PointOfInterest) {
        // Wait time
        val waitTime = pointOfInterest.availability?.waitTime
        if (showWaitTime && waitTime != null) {
            binding.waitTimeContainer.visibility = View.VISIBLE
            // A non-empty status replaces the minutes and hides the timer icon. With an empty
            // status and 15 minutes, the string resource is formatted with 15.
            binding.waitTime.text = if (waitTime.status.isNullOrEmpty()) {
                resources.getString(R.string.map_poi_callout_ride_wait_time_min).format(waitTime.waitTimeMinutes)
            } else {
                waitTime.status
            }
            binding.timerIcon.visibility = if (waitTime.status.isNullOrEmpty()) VISIBLE else GONE
        } else {
            binding.waitTimeContainer.visibility = View.GONE
        }

        // Secondary info (show times or min height)
        val zoneId = timeZone?.toZoneId()
        val noMoreTimesText = resources.getString(R.string.global_no_more_times)
        val minHeightText = resources.getString(R.string.global_min_height)
        // A null result hides the secondary line.
        val secondaryInfo = pointOfInterest.getSecondaryInfo(zoneId, noMoreTimesText, minHeightText)
        binding.secondaryInfo.text = secondaryInfo
        binding.secondaryInfo.visibility = if (secondaryInfo != null) View.VISIBLE else View.GONE

        // Show the divider only if both the wait time and the secondary info are visible
        binding.infoDivider.visibility = if (binding.waitTimeContainer.visibility == View.VISIBLE &&
            binding.secondaryInfo.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    private fun renderDisclosureCtas(pointOfInterest: PointOfInterest) {
        binding.ecommCta.apply {
            // When the commerce CTA is off, the button holds placeholder text and is hidden.
            if (!showCommerceCta) {
                setText(R.string.stubbedCta)
            } else {
                // A non-blank label from the point of interest takes priority. Otherwise the asset
                // set supplies the text.
                if (!pointOfInterest.ctaLabel.isNullOrBlank()) {
                    this.text = pointOfInterest.ctaLabel
                } else {
                    this.text = PointOfInterestAssetSet.ctaFor(pointOfInterest)
                }
            }
            this.isVisible = showCommerceCta
            // The listener is set even while the button is hidden.
            setOnClickListener { handleCommerceCtaClick?.invoke(pointOfInterest) }
        }

        binding.directionsCta.apply {
            setOnClickListener { handleDirectionsCtaClick?.invoke(pointOfInterest) }
        }
    }

    private fun renderRestaurantHours(pointOfInterest: PointOfInterest) {
        binding.restaurantHoursView.setHoursFromPointOfInterest(pointOfInterest)
    }

    private fun setupDisclosureAnimations() {
        // enter animation
        slideUpAnim = AnimationUtils.loadAnimation(context, R.anim.slide_up_bottom)

        // exit animation
        slideDownAnim = AnimationUtils.loadAnimation(context, R.anim.slide_down_bottom)
        // Hides the card only after the slide-down finishes, so the card stays visible while it
        // animates out.
        slideDownAnim.setAnimationListener(object : Animation.AnimationListener {
            // hide the view once the exit animation ends
            override fun onAnimationEnd(animation: Animation?) {
                visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
                // nothing
            }

            override fun onAnimationStart(animation: Animation?) {
                // nothing
            }
        })
    }

    fun hideDisclosure(animate: Boolean = true) {
        // An animated hide runs only on a visible card. With animate true on a card that is
        // already hidden, nothing happens.
        if (visibility == View.VISIBLE && animate) {
            startAnimation(slideDownAnim)
        } else if (!animate) {
            visibility = View.GONE
        }
    }

    fun showDisclosure(animate: Boolean = true) {
        if (animate) {
            startAnimation(slideUpAnim)
        }
        // Set right after the slide-up starts, so the animation plays on a shown view.
        visibility = View.VISIBLE
    }

    /**
     * Appends a space and draws the tinted chevron over that last character. For example, "Pier"
     * becomes "Pier ", length 5, and the span covers index 4 to 5.
     */
    private fun getTextWithChevron(text: String): SpannableString {
        val chevronDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_chevron_right, null)
        chevronDrawable?.apply {
            val size = 24f.toPx().toInt()
            setBounds(0, 0, size, size)
            setTint(ResourcesCompat.getColor(resources, R.color.colorPrimary, null))
        }

        // The trailing space is the character that the image span covers.
        val fullText = "$text "

        val spannable = SpannableString(fullText)

        // image span for right chevron
        if (chevronDrawable != null) {
            spannable.setSpan(
                ImageSpan(chevronDrawable, DynamicDrawableSpan.ALIGN_BOTTOM),
                fullText.length - 1, fullText.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        return spannable
    }

    private fun updateLineWrappingWithChevron(textView: TextView) {
        // Only a wrapped name can leave the chevron alone on a line.
        if (textView.lineCount > 1) { 
            val textLength = textView.text.length
            // The text length minus the one character that holds the chevron.
            val numberOfLetters = textLength - 1

            // getLineEnd(0) is the offset just past the first line. A missing layout gives 0, so
            // no rewrap happens.
            val numberOfLetterOfFirstLine = textView.layout?.getLineEnd(0) ?: 0
            // Equality means every name character fits on line one and only the chevron wrapped.
            // For example, "Big Wheel " has length 10, and a first line ending at 9 leaves the
            // chevron alone.
            if (numberOfLetterOfFirstLine == numberOfLetters) { 
                val text = textView.text.toString().trim()
                // On a multi-word name this is the space before the last word; a name with no
                // space gives -1 and is left as laid out.
                val lastIndexOfSpace = text.lastIndexOf(" ")
                if (lastIndexOfSpace >= 0) {
                    // "Big Wheel" becomes "Big \nWheel". The new text triggers another layout,
                    // where the first line ends at 5 and the name length is 10, so the rewrap does
                    // not repeat.
                    val newText = text.replaceRange(lastIndexOfSpace, lastIndexOfSpace + 1, " \n")
                    textView.text = getTextWithChevron(newText)
                }
            }
        }
    }

    init {
        // Leaves any visible background to the inflated layout.
        setBackgroundColor(Color.TRANSPARENT)

        // Added before any name is set, so the first render's layout is observed.
        binding.poiName.addOnLayoutChangeListener(poiNameLayoutChangeListener)
        setupDisclosureAnimations()
    }
}

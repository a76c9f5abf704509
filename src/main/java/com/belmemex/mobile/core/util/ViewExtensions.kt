/*
 * Extension helpers for views: shadow colours on refresh-layout children, Glide image loading with
 * per-corner rounding and fallbacks, half-screen sizing, greying out images, and a show-more
 * toggle. The single-radius loader forwards to the four-corner one, which reports results through
 * ImageLoadCompleteListener; the toggle switches between private collapse and expand helpers.
 */
package com.belmemex.mobile.core.util

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.belmemex.mobile.core.R

/**
 * A custom setShadowColor for our SwipeRefreshLayout
 *
 * @param ambientColor The shadow color for the light part of the shadow
 * @param spotColor The shadow color for the dark part of the shadow
 */
fun SwipeRefreshLayout.setShadowColor(@ColorInt ambientColor: Int, @ColorInt spotColor: Int) {
    // Only direct children with positive elevation are recoloured, since those without elevation
    // draw no shadow.
    children.forEach { child ->
        if (child.elevation > 0f) {
            child.outlineAmbientShadowColor = ambientColor
            child.outlineSpotShadowColor = spotColor
        }
    }
}

fun ImageView.loadImageWithFallback(
    url: String?,
    corner: Float = 0.0F,
    placeholdeRes: Int? = null,
    @ColorInt tint: Int? = null,
    scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
    bitmapTransformation: BitmapTransformation = CenterCrop(),
    useFallback: Boolean = true,
    loadComplete: ((Boolean) -> Unit)? = null
) {
    // Uses one radius for all four corners, e.g. corner 8f becomes 8f, 8f, 8f, 8f.
    loadImageWithFallback(url, corner, corner, corner, corner, placeholdeRes, tint, scaleType, bitmapTransformation, useFallback, loadComplete)
}

fun ImageView.loadImageWithFallback(
    url: String?,
    topLeftCorner: Float,
    topRightCorner: Float,
    bottomRightCorner: Float,
    bottomLeftCorner: Float,
    placeholdeRes: Int? = null,
    @ColorInt tint: Int? = null,
    scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
    bitmapTransformation: BitmapTransformation = CenterCrop(),
    useFallback: Boolean = true,
    loadComplete: ((Boolean) -> Unit)? = null
) {
    // The fallback drawable is used for both the error and the fallback state
    val errorResId = if (useFallback) R.drawable.ic_image else null
    // When useFallback is false both the error and fallback drawables stay null, so Glide gets
    // none for a failed or null url.
    val fallbackDrawable = errorResId?.let {
        ResourcesCompat.getDrawable(
            context.resources,
            it,
            context.theme
        )
    }
    val placeholderDrawable = placeholdeRes?.let {
        ResourcesCompat.getDrawable(
            context.resources,
            it,
            context.theme
        )
    }

    // A tint colours both drawables; with no tint, any existing tint list is cleared so the
    // drawable shows its own colours.
    if (tint != null) {
        fallbackDrawable?.setTint(tint)
        placeholderDrawable?.setTint(tint)
    } else {
        fallbackDrawable?.setTintList(null)
        placeholderDrawable?.setTintList(null)
    }
    this.scaleType = scaleType

    Glide.with(context)
        .load(url)
        .placeholder(placeholderDrawable)
        .error(fallbackDrawable)
        .fallback(fallbackDrawable)
        .apply(RequestOptions().transform(bitmapTransformation, GranularRoundedCorners(topLeftCorner, topRightCorner, bottomRightCorner, bottomLeftCorner)))
        .listener(ImageLoadCompleteListener { isSuccess ->
            loadComplete?.invoke(isSuccess)
            if (!isSuccess && useFallback) {
                this.scaleType = scaleType
            }
        })
        .into(this)
}

fun ImageView.setHalfScreenHeight() {
    // Uses the root view's current height, e.g. 1920 px gives 960; before layout the root height
    // is 0, giving 0. layoutParams must already be set.
    val halfScreenHeight = (this.rootView.height * 0.5).toInt()
    val params = this.layoutParams
    params.height = halfScreenHeight
    this.layoutParams = params
}

fun ImageView.grayOut() {
    val matrix = ColorMatrix().apply { setSaturation(0f) }
    colorFilter = ColorMatrixColorFilter(matrix)
    // 128 out of 255 draws the image at about half opacity; resetGray restores 255 and removes the
    // filter.
    imageAlpha = 128
}

fun ImageView.resetGray() {
    colorFilter = null
    imageAlpha = 255
}

fun TextView.setCollapseClickListener(target: TextView, maxCollapsedLines: Int): Boolean {
    // Posting defers the check until the target has been laid out, so lineCount is known; the
    // returned Boolean only says whether the task was queued.
    return target.post {
        if (target.lineCount > maxCollapsedLines) {
            this.visibility = View.VISIBLE

            // Initially collapse
            collapse(target, maxCollapsedLines)

            this.setOnClickListener {
                // State comes from the receiver's text: show_less means expanded, so a click
                // collapses; any other text, including the initial one, expands.
                if (this.text.toString() == this.context.getString(R.string.show_less)) {
                    this.text = this.context.getString(R.string.show_more)
                    collapse(target, maxCollapsedLines)
                } else {
                    this.text = this.context.getString(R.string.show_less)
                    expand(target)
                }
            }
        }
    }
}

/**
 * Method to collapse the text to x number of lines
 */
private fun collapse(collapseView: TextView, maxCollapsedLines: Int) {
    collapseView.maxEms = 90
    collapseView.maxLines = maxCollapsedLines
}

/**
 * Method to expand the collapsed text
 */
private fun expand(expandView: TextView) {
    expandView.maxWidth = Int.MAX_VALUE
    expandView.maxLines = Int.MAX_VALUE
}

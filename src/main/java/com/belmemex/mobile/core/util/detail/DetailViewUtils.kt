/*
 * Stateless helpers for a detail screen: they raise an app bar's elevation as content scrolls,
 * show one title in both a collapsing toolbar and a plain text view, and load an image through
 * Glide. renderImage passes each loaded bitmap to averageColor from the bitmap extensions and
 * turns the result into the view's shadow colors. The functions share no state and need no call
 * order. renderImage tells the caller through onImageViewReady once the image is hidden, has
 * failed or has loaded.
 */
package com.belmemex.mobile.core.util.detail

import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.belmemex.mobile.core.R
import com.belmemex.mobile.core.util.extensions.averageColor
import android.graphics.Bitmap
import timber.log.Timber

object DetailViewUtils {
    /**
     * Elevation grows linearly with scrollY until scrollY equals the app bar height, then stays at
     * the maximum. With a 200 px bar, an 8 px maximum and scrollY 50, the factor is 0.25 and the
     * elevation is 2 px. The listener replaces any View scroll listener already set on the scroll
     * view.
     */
    fun setupToolbarShadowAnimation(
        resources: Resources,
        scrollView: NestedScrollView,
        appBarLayout: AppBarLayout
    ) {
        val appBarMaxHeight = resources.getDimension(R.dimen.global_app_bar_height)
        val appBarMaxElevation = resources.getDimension(R.dimen.global_app_bar_max_elevation)

        // Apply scroll related subtle animations to app bar
        scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val factor = (scrollY / appBarMaxHeight).coerceAtMost(1.0f)
            appBarLayout.elevation = factor * appBarMaxElevation
        })
    }

    /**
     * A null title clears both views, and the toolbar and the text view always receive the same
     * text.
     */
    fun renderDetailTitle(
        title: String?,
        toolbar: CollapsingToolbarLayout,
        phantom: TextView,
    ) {
        toolbar.title = title
        phantom.text = title
    }

    fun renderImage(
        imageUrl: String?,
        imageView: ImageView,
        resources: Resources,
        roundedCorners: Boolean = true,
        onImageViewReady: () -> Unit = { },
    ) {
        // Without a URL no load starts: the view is hidden and the caller is told at once.
        if (imageUrl.isNullOrEmpty()) {
            imageView.isVisible = false
            onImageViewReady()
        } else {
            imageView.isVisible = true

            // Truncated to whole pixels because RoundedCorners takes an Int radius.
            val cornerSize = resources.getDimension(R.dimen.detail_image_corner).toInt()
            Glide.with(imageView)
                .asBitmap()
                .load(imageUrl)
                .apply(
                    if (roundedCorners) {
                        RequestOptions()
                            .transform(CenterCrop(), RoundedCorners(cornerSize))
                    } else {
                        RequestOptions()
                            .transform(CenterCrop())
                    }
                )
                .listener(object : RequestListener<Bitmap?> {
                    // Returning true marks the failure as handled, so Glide does not forward it to
                    // the target. The background drawable set here, with the outline taken from
                    // it, gives the elevation shadow a shape without a bitmap.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap?>?,
                        isFirstResource: Boolean,
                    ): Boolean {
                        onImageViewReady()
                        imageView.setBackgroundResource(R.drawable.bg_detail_image)
                        imageView.outlineProvider = ViewOutlineProvider.BACKGROUND
                        Timber.e(e)
                        return true
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any,
                        target: Target<Bitmap?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        onImageViewReady()

                        // Apply shadow color based on image color
                        // API>=28 feature
                        val color = Color.valueOf(resource?.averageColor() ?: Color.GRAY)
                        // A null bitmap falls back to gray. Both shadow colors keep the average
                        // RGB and differ only in alpha: 0.3 for ambient and 0.8 for spot.
                        imageView.outlineAmbientShadowColor =
                            Color.valueOf(color.red(), color.green(), color.blue(), 0.3f).toArgb()
                        imageView.outlineSpotShadowColor =
                            Color.valueOf(color.red(), color.green(), color.blue(), 0.8f).toArgb()

                        // False lets Glide go on to place the bitmap in the image view.
                        return false
                    }
                })
                .into(imageView)
        }

    }
}

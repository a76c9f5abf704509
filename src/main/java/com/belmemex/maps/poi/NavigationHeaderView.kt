/*
 * Header bar that inflates its data-bound layout into itself, shows a title, and slides in or out.
 * Construction inflates the layout, sets the background and vertical orientation, then loads both
 * animations. The hide and show calls rely on those animations, which stay uninitialized until
 * init completes.
 */
package com.belmemex.maps.poi

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import com.belmemex.maps.R
import com.belmemex.maps.databinding.LayoutNavigationHeaderBinding

class NavigationHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutNavigationHeaderBinding
    private lateinit var slideUpAnim: Animation
    private lateinit var slideDownAnim: Animation

    /**
     * The setter writes each new value straight into the directionsTitle text view, so setting
     * null clears the displayed text.
     */
    var title: String? = null
        set(value) {
            field = value
            binding.directionsTitle.text = value
        }

    init {
        // Passing true attaches the inflated layout as this LinearLayout's child.
        binding = LayoutNavigationHeaderBinding.inflate(LayoutInflater.from(context), this, true)
        setBackgroundColor(resources.getColor(R.color.colorBackground, context.theme))
        orientation = VERTICAL
        setupHeaderAnimations()
    }

    private fun setupHeaderAnimations() {
        slideDownAnim = AnimationUtils.loadAnimation(context, R.anim.slide_down_top)
        slideUpAnim = AnimationUtils.loadAnimation(context, R.anim.slide_up_top)

        // Hide the header once the slide-up animation has finished
        slideUpAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                visibility = GONE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationStart(animation: Animation) {

            }
        })
    }


    fun hideHeader(animate: Boolean = true) {
        if (animate) {
            // Visibility is left unchanged here; the slide-up listener sets GONE only when the
            // animation ends, so the header stays visible while it slides away.
            startAnimation(slideUpAnim)
        } else {
            visibility = GONE
        }
    }

    fun showHeader(animate: Boolean = true) {
        if (animate) {
            startAnimation(slideDownAnim)
        }
        // This runs right after the slide-down starts, so the header is visible while it animates;
        // without animation, it simply appears.
        visibility = VISIBLE
    }
}

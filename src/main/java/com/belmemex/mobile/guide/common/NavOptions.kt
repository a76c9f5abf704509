package com.belmemex.mobile.guide.common

import androidx.navigation.NavOptions
import com.belmemex.mobile.guide.R

/**
 * The animations of a guide screen opening another fragment by destination id: the new screen
 * fades in over the old one, and back reverses it.
 */
val defaultFragmentNavOptions: NavOptions = NavOptions.Builder()
    .setEnterAnim(R.anim.guide_fragment_enter)
    .setExitAnim(R.anim.guide_fragment_exit)
    .setPopEnterAnim(R.anim.guide_fragment_pop_enter)
    .setPopExitAnim(R.anim.guide_fragment_pop_exit)
    .build()

/*
 * Turning the flag off in init makes RecyclerView reuse the same ViewHolder for a changed item, so
 * no second one is animated.
 */
package com.belmemex.mobile.core.ui

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Animates adds, moves and removals as usual, but rebinds changed items in place, without the
 * cross-fade that makes a refreshed row flicker.
 */
class NoChangeAnimationItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}

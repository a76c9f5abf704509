/*
 * Picks a fling target from only the horizontal velocity's sign. Leftward flings go to the first
 * visible item, rightward flings to the last visible one, and a zero velocity stays on the current
 * snap view. velocityY is not used.
 */
package com.belmemex.mobile.core.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * - Uses velocity X to determine the direction of the swipe
 */
class SingleSnapHelper : LinearSnapHelper() {

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        // Without a scroll vector provider, or without a current snap view, no target is chosen.
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return RecyclerView.NO_POSITION
        }

        val currentView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION

        val manager = layoutManager as LinearLayoutManager

        val firstVisibleItemPos = manager.findFirstVisibleItemPosition()
        val lastVisibleItemPos = manager.findLastVisibleItemPosition()

        val currentPosition = layoutManager.getPosition(currentView)

        val direction = when {
            velocityX > 0 -> 1
            velocityX < 0 -> -1
            else -> 0
        }

        // A positive velocityX picks lastVisibleItemPos, so a rightward fling with items 3 to 4
        // visible targets 4.
        val targetPosition = when (direction) {
            -1 -> firstVisibleItemPos
            1 -> lastVisibleItemPos
            else -> currentPosition
        }

        return targetPosition
    }
}

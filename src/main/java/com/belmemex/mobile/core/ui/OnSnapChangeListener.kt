/*
 * Reports the adapter position of the view the SnapHelper would snap to, and calls onSnapChange
 * only when that position changes. Scroll-state changes always trigger a check.
 */
package com.belmemex.mobile.core.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class OnSnapChangeListener(
    private val snapHelper: SnapHelper,
    private val onSnapChange: (Int) -> Unit
) : RecyclerView.OnScrollListener() {
    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Scroll deltas are checked only while no position is known, so the first snap target is
        // reported during scrolling. Later updates come from scroll-state changes.
        if ((snapPosition == RecyclerView.NO_POSITION)) {
            checkSnapPositionChange(recyclerView)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        checkSnapPositionChange(recyclerView)
    }

    private fun checkSnapPositionChange(recyclerView: RecyclerView) {
        val newSnapPosition = getSnapPosition(recyclerView)
        if (newSnapPosition != snapPosition) {
            snapPosition = newSnapPosition
            // This can be NO_POSITION when there is no layout manager or no snap view.
            onSnapChange(newSnapPosition)
        }
    }

    private fun getSnapPosition(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        val snapView = snapHelper.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        return layoutManager.getPosition(snapView)
    }
}

/*
 * Snaps horizontal lists so the chosen item's start edge lines up with the list's start padding.
 * findSnapView picks the first visible item when at least half of it shows, otherwise the next
 * one. Once the last item is fully visible, it returns no view. calculateDistanceToFinalSnap then
 * gives the horizontal offset to that start edge. Vertical scrolling is never moved.
 */
package com.belmemex.mobile.core.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class StartSnapHelper : LinearSnapHelper() {

    private var helper: OrientationHelper? = null

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)

        // The second slot stays 0, so only horizontal movement is produced; a layout that cannot
        // scroll horizontally gets no movement.
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, getHelper(layoutManager))
        } else {
            out[0] = 0
        }

        return out
    }

    private fun distanceToStart(targetView: View, helper: OrientationHelper): Int {
        return helper.getDecoratedStart(targetView) - helper.startAfterPadding
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        val start = getHelper(layoutManager)
        return getStartView(layoutManager, start)
    }

    private fun getStartView(layoutManager: RecyclerView.LayoutManager?, helper: OrientationHelper): View? {
        if (layoutManager is LinearLayoutManager) {
            if (layoutManager.canScrollHorizontally()) {
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
                val isEndReached = lastVisiblePosition == layoutManager.itemCount - 1
                // No snap view at the end lets the last items stay fully visible instead of
                // pulling back to a start edge.
                if (firstVisiblePosition == RecyclerView.NO_POSITION || isEndReached) return null
                val child = layoutManager.findViewByPosition(firstVisiblePosition)
                return when {
                    // With a child width of 400, a visible end at 250 is at least 200, so that
                    // child wins. An end at 150 hands the snap to the next item.
                    helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2f && helper.getDecoratedEnd(child) > 0 -> child
                    lastVisiblePosition == layoutManager.itemCount - 1 -> null
                    else -> layoutManager.findViewByPosition(firstVisiblePosition + 1)
                }
            }
        }

        return super.findSnapView(layoutManager)
    }

    /**
     * The horizontal helper is built once, from the first layout manager passed, and reused for
     * every later call.
     */
    private fun getHelper(layoutManager: RecyclerView.LayoutManager?): OrientationHelper {
        if (helper == null) {
            helper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return helper!!
    }
}

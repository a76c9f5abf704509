/*
 * Draws a divider image across the schedule list below one time slot, the one just before the
 * adapter's first slot not within event expiry. The image is centered vertically on that child's
 * bottom edge.
 */
package com.belmemex.mobile.guide.schedule

import android.graphics.Canvas
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.mobile.guide.R

class ScheduleTimeSlotItemDecoration : RecyclerView.ItemDecoration() {
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Nothing is drawn if the divider drawable cannot be loaded.
        val drawable = ContextCompat.getDrawable(parent.context, R.drawable.ic_schedule_divider) ?: return
        parent.children.forEach { child ->
            if (shouldDrawBlueDividerOn(parent, child)) {
                // Half the intrinsic height goes above the bottom edge and half below; with a
                // height of 8 and a bottom of 200, the bounds run from 196 to 204.
                drawable.setBounds(
                    parent.paddingLeft + parent.context.resources.getDimension(R.dimen.schedule_divider_margin).toInt(),
                    child.bottom - drawable.intrinsicHeight / 2,
                    parent.width - parent.paddingRight,
                    child.bottom + drawable.intrinsicHeight / 2
                )
                drawable.draw(c)
            }
        }
    }

    // Divider goes below the slot right before the next upcoming one
    private fun shouldDrawBlueDividerOn(recyclerView: RecyclerView, child: View): Boolean {
        // Any exception, such as the adapter not being a ScheduleTimeSlotAdapter, yields false.
        return runCatching {
            (recyclerView.adapter as ScheduleTimeSlotAdapter)
                .nextNonExpiredIndex
                .minus(1) == recyclerView.getChildAdapterPosition(child)
        }.getOrDefault(false)
    }
}

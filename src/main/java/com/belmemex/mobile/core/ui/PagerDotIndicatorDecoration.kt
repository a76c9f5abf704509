/*
 * Draws a row of page dots along the bottom-left of a RecyclerView, with space reserved under each
 * item. The active colour fades between neighbouring dots as the list scrolls. Dots and space
 * appear only when the adapter has more than one item. Sizes and colours are read once from
 * resources when the decoration is built.
 */
package com.belmemex.mobile.core.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.mobile.core.R

class PagerDotIndicatorDecoration(
    context: Context
) : RecyclerView.ItemDecoration() {

    private val paddingStart: Float = context.resources.getDimension(R.dimen.default_margin)
    private val paddingBottom: Float = context.resources.getDimension(R.dimen.keyline_4)
    private val indicatorSize: Float = context.resources.getDimension(R.dimen.indicator_size)
    private val indicatorSpacing: Float = context.resources.getDimension(R.dimen.keyline_2)
    private val colorActive: Int = context.resources.getColor(R.color.indicator_color_active, context.theme)
    private val colorInactive: Int = context.resources.getColor(R.color.indicator_color_inactive, context.theme)
    private val indicatorPaint: Paint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemCount = parent.adapter?.itemCount ?: 0
        // This bottom offset leaves room for the dots so they do not overlap item content.
        outRect.bottom = if (itemCount > 1) (indicatorSize + paddingBottom).toInt() else 0
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val itemCount = parent.adapter?.itemCount ?: 0

        if (itemCount <= 1) {
            return
        }

        // Dots are centred on a baseline sitting indicatorSize plus paddingBottom above the bottom
        // of the RecyclerView.
        drawIndicators(
            canvas = c,
            startX = paddingStart,
            startY = (parent.height - indicatorSize - paddingBottom),
            itemCount = itemCount,
            position = getPositionAsFloat(parent)
        )
    }

    private fun getPositionAsFloat(parent: RecyclerView): Float {
        val manager = (parent.layoutManager as? LinearLayoutManager) ?: return 0f
        val position = manager.findFirstVisibleItemPosition().takeIf { it != -1 } ?: return 0f
        val first = manager.findViewByPosition(position) ?: return 0f
        // Adds how far the first visible view has scrolled off the left edge. Position 2 with left
        // -300 and width 1000 gives 2.3.
        return position + ((first.left * -1f) / first.width)
    }

    private fun drawIndicators(
        canvas: Canvas,
        startX: Float,
        startY: Float,
        itemCount: Int,
        position: Float
    ) {
        var xPos = startX + (indicatorSize / 2)
        val yPos = startY + (indicatorSize / 2)
        val emptyIndi = itemCount - 1

        // For position 2.3, dot 2 gets blend ratio 0.3, mostly the active colour. Dot 3 gets (2.3
        // - 3) * -1 = 0.7, mostly inactive. Every other dot is fully inactive.
        for (i in 0..emptyIndi) {
            indicatorPaint.color = when {
                position > i && position <= i + 1 -> ColorUtils.blendARGB(colorActive, colorInactive,
                    position - i
                )
                position < i && position >= i - 1 -> ColorUtils.blendARGB(colorActive, colorInactive,
                    (position - i) * -1f
                )
                position == i.toFloat() -> colorActive
                else -> colorInactive
            }
            canvas.drawCircle(xPos, yPos, (indicatorSize / 2), indicatorPaint)
            // Each next dot is one dot width plus indicatorSpacing further to the right.
            xPos += indicatorSize + indicatorSpacing
        }
    }
}

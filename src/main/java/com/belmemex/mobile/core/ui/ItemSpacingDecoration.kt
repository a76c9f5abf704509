/*
 * Gives RecyclerView items fixed gaps for horizontal lists, vertical lists or grids.
 * getItemOffsets reads the item's adapter position, the item count and the layout manager, then
 * setSpacingForDirection fills the item's rect. Each item gets a gap only on its leading side, so
 * neighbours share one gap. With outerSpacing on, the first item also gets a leading gap and the
 * last a trailing gap.
 */
package com.belmemex.mobile.core.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(
    private val spacing: Int,
    private val direction: Direction = Direction.VERTICAL,
    private val outerSpacing: Boolean = false,
): RecyclerView.ItemDecoration() {

    enum class Direction {
        HORIZONTAL,
        VERTICAL,
        GRID
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildViewHolder(view).adapterPosition
        val itemCount = state.itemCount
        val layoutManager = parent.layoutManager
        setSpacingForDirection(outRect, layoutManager, position, itemCount)
    }

    private fun setSpacingForDirection(
        outRect: Rect,
        layoutManager: RecyclerView.LayoutManager?,
        position: Int,
        itemCount: Int
    ) {
        when (direction) {
            Direction.HORIZONTAL -> {
                outRect.left = when {
                    // With outerSpacing off, the first item sits flush with the start edge.
                    position == 0 && !outerSpacing -> 0
                    else -> spacing
                }
                outRect.right = when {
                    position == itemCount - 1 && outerSpacing -> spacing
                    else -> 0
                }
                outRect.top = 0
                outRect.bottom = 0
            }
            Direction.VERTICAL -> {
                outRect.left = 0
                outRect.right = 0
                outRect.top = when {
                    position == 0 && !outerSpacing -> 0
                    else -> spacing
                }
                outRect.bottom = when {
                    position == itemCount - 1 && outerSpacing -> spacing
                    else -> 0
                }
            }
            Direction.GRID -> {
                // In GRID mode with any other layout manager, outRect keeps whatever values it
                // came in with.
                if (layoutManager is GridLayoutManager) {
                    val columnCount = layoutManager.spanCount
                    // With 7 items in 3 columns, lastRowIndex is 6 / 3 = 2, and position 5 is in
                    // column 5 % 3 = 2 and row 5 / 3 = 1.
                    val lastRowIndex = (itemCount - 1) / columnCount
                    outRect.left = when {
                        (position % columnCount) == 0 && !outerSpacing -> 0
                        else -> spacing
                    }
                    outRect.right = when {
                        (position % columnCount) == columnCount - 1 && outerSpacing-> spacing
                        else -> 0
                    }

                    outRect.top = when {
                        (position / columnCount) == 0 && !outerSpacing -> 0
                        else -> spacing
                    }

                    outRect.bottom = when {
                        (position / columnCount) == lastRowIndex && outerSpacing -> spacing
                        else -> 0
                    }
                }
            }
        }
    }
}

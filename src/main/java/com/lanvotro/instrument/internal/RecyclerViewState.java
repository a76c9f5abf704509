/*
 * On each change, refreshes a RecyclerView's grid shape and scroll offsets from its layout manager
 * and adapter.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * State of a RecyclerView: its scroll offset and grid shape (columns and rows of items).
 */
public final class RecyclerViewState extends PageNode {
    public int columns;
    public int rows;

    RecyclerViewState(View view) {
        super(view);
    }

    @Override
    protected void onChanged(Object listener) {
        super.onChanged(listener);
        if (listener instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) listener;
            RecyclerView.LayoutManager lm = recycler.getLayoutManager();
            // Any layout manager other than a grid counts as a single column.
            columns = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
            int count = recycler.getAdapter() != null ? recycler.getAdapter().getItemCount() : 0;
            // Ceiling division: 10 items in 3 columns give (10+2)/3 = 4 rows. A span count of 0
            // falls back to one row per item, and no adapter gives 0 rows.
            rows = columns > 0 ? (count + columns - 1) / columns : count;
            // The offsets come from the recycler's computed scroll, because it moves its children
            // rather than its own scroll position.
            scrollX = recycler.computeHorizontalScrollOffset();
            scrollY = recycler.computeVerticalScrollOffset();
        }
    }
}

/*
 * Base node for scrolling containers. It records the view's scroll offset when built and again
 * each time its style is computed, and marks the node as clipped.
 */
package com.lanvotro.instrument.internal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

/**
 * Node of a scrolling container: its scroll offset, and whether scroll depth is monitored on it.
 */
public class ScrollNode extends ViewNode {
    public int scrollX;
    public int scrollY;
    public boolean monitored;

    ScrollNode(View view) {
        super(view);
        scrollX = view.getScrollX();
        scrollY = view.getScrollY();
    }

    /**
     * Platform scroll views and list views are matched by type; other scroll containers and
     * RecyclerViews are detected through Compat checks.
     */
    public static boolean isScrollView(View view) {
        return view instanceof ScrollView || view instanceof HorizontalScrollView || view instanceof AbsListView
                || Compat.isScrollContainer(view) || Compat.isRecyclerView(view);
    }

    /** A child of a scrolling container takes touches (the container scrolls it). */
    public static boolean isScrollParent(View parent) {
        // Only view groups qualify, so a view that Compat treats as scrolling but that is not a
        // ViewGroup returns false.
        return parent instanceof ViewGroup && isScrollView(parent);
    }

    @Override
    public void computeStyle() {
        super.computeStyle();
        // If viewRef no longer holds the view, the offsets from the last pass are kept.
        View view = viewRef.get();
        if (view != null) {
            scrollX = view.getScrollX();
            scrollY = view.getScrollY();
        }
        // Set after super.computeStyle, so it overrides whatever that computed.
        clipped = true;
    }
}

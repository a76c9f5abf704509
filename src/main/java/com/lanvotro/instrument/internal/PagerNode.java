/*
 * Captures a pager view's page count, current page and page margin by calling getAdapter,
 * getCount, getCurrentItem and getPageMargin reflectively, so it works with any view that has
 * those methods. The scroll offset is read by the ScrollNode constructor.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

/**
 * Node of a pager: its pages, which are visible, the margin between them, and its direction.
 */
public final class PagerNode extends ScrollNode {
    public int pageCount;
    public int firstVisiblePage;
    public int lastVisiblePage;
    public int pageMargin;
    public boolean vertical;

    PagerNode(View view) {
        super(view);
        try {
            // Any missing method or failed call jumps to the catch and leaves the fields after it
            // at 0, so a pager that can only be partly read still yields a node.
            Object adapter = view.getClass().getMethod("getAdapter").invoke(view);
            if (adapter != null) {
                Object count = adapter.getClass().getMethod("getCount").invoke(adapter);
                pageCount = count instanceof Integer ? (Integer) count : 0;
            }
            Object current = view.getClass().getMethod("getCurrentItem").invoke(view);
            firstVisiblePage = current instanceof Integer ? (Integer) current : 0;
            // Only one page is counted as visible, so first and last are the same current item.
            lastVisiblePage = firstVisiblePage;
            Object margin = view.getClass().getMethod("getPageMargin").invoke(view);
            pageMargin = margin instanceof Integer ? (Integer) margin : 0;
        } catch (Exception ignored) {
        }
    }
}

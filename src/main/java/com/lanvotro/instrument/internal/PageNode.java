/*
 * ViewState for a scrolling container that copies the view's scroll offsets on every change, so
 * its children can be placed within its content.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

/**
 * State of a scrolling container: how far it is scrolled, so its children are placed in its
 * content rather than on screen.
 */
public class PageNode extends ViewState {
    public int scrollX;
    public int scrollY;

    PageNode(View view) {
        super(view);
    }

    @Override
    protected void onChanged(Object listener) {
        super.onChanged(listener);
        if (listener instanceof View) {
            // Read again on every change, so the values track the current scroll position.
            scrollX = ((View) listener).getScrollX();
            scrollY = ((View) listener).getScrollY();
        }
    }
}

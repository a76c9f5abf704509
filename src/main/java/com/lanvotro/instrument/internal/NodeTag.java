/*
 * ViewState for a window root that stores whether the root can scroll and whether it is watched
 * for detach.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

/**
 * State of a window root: its top before insets, whether it scrolls, and whether it is watched
 * for detach (dialogs and popups).
 */
public final class NodeTag extends ViewState {
    public boolean detachWatched;
    public boolean scrollable;

    NodeTag(View view) {
        super(view);
        // Read once when the state is made: true if the view could scroll down (1) or up (-1) at
        // that moment, and nothing here updates it later.
        scrollable = view.canScrollVertically(1) || view.canScrollVertically(-1);
    }
}

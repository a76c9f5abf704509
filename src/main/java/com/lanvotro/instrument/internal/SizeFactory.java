/*
 * Pager nodes are measured across all their pages; any other node, including null, gets the plain
 * view size.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

public final class SizeFactory {
    public static ViewDimensions create(View view, ScrollNode pageNode) {
        return pageNode instanceof PagerNode ? new ExtendedViewSize(view, (PagerNode) pageNode) : new SimpleViewSize(view);
    }
}

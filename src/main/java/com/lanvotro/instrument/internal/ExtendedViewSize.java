/*
 * Measures a paging view across all of its pages instead of the visible one. The content view's
 * size plus its extra width and height go with the page data to PagerExtent, whose content length
 * replaces the height for vertical paging and the width otherwise.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

public final class ExtendedViewSize extends ViewDimensions {
    public ExtendedViewSize(View view, PagerNode pageNodeInfo) {
        View target = StringUtils.resolveContentView(view);
        // With no content view or no pages, both sizes stay 0.
        if (target == null || pageNodeInfo.pageCount <= 0) {
            return;
        }
        this.height = target.getHeight() + StringUtils.getExtraHeight(target);
        this.width = target.getWidth() + StringUtils.getExtraWidth(target);
        PagerExtent extent = new PagerExtent(this.width, this.height, pageNodeInfo.pageCount - 1, pageNodeInfo.pageMargin, pageNodeInfo.vertical);
        boolean vertical = pageNodeInfo.vertical;
        int length = extent.getContentLength();
        if (vertical) {
            this.height = length;
        } else {
            this.width = length;
        }
    }
}

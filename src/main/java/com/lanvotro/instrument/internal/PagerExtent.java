/*
 * Immutable value that works out a pager's total content length along its axis from the page size,
 * the number of further pages and the margin between pages.
 */
package com.lanvotro.instrument.internal;

/**
 * The length of a pager's whole content along its axis: one page plus, for each further page,
 * a page and the margin between pages.
 */
public final class PagerExtent {
    private final int width;
    private final int height;
    private final int morePages;
    private final int pageMargin;
    private final boolean vertical;

    public PagerExtent(int width, int height, int morePages, int pageMargin, boolean vertical) {
        this.width = width;
        this.height = height;
        this.morePages = morePages;
        this.pageMargin = pageMargin;
        this.vertical = vertical;
    }

    public final int getContentLength() {
        int page = vertical ? height : width;
        // A negative morePages counts as 0; e.g. horizontal width 1080, 3 more pages and margin 20
        // give 1080 + 3 × 1100 = 4380.
        return page + Math.max(0, morePages) * (page + pageMargin);
    }
}

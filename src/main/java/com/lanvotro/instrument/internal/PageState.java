/*
 * What the rest of the SDK can ask about the page being captured: whether it is blacklisted, when
 * it started, its id, and its activity and page names.
 */
package com.lanvotro.instrument.internal;

/**
 * The page being captured, as the rest of the SDK asks about it.
 */
public interface PageState {
    boolean isBlacklisted();

    long getStartTime();

    int getPageId();

    boolean isCurrentPage(String page);

    String getActivityName();

    String getPageName();
}

/*
 * Keeps the page now shown, the last fragment name recorded for each activity, and page name
 * rules. It also looks up roots built before through DebugLog and registers their live views with
 * the agent's ViewRegistry again.
 */
package com.lanvotro.instrument.internal;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Names of the pages seen: the page shown now, the fragment each activity shows, and the roots
 * built before that a page can take again.
 */
public final class PageRegistry {

    /** A root built before. */
    public static final class Entry {
        public final int id;

        Entry(int id) {
            this.id = id;
        }
    }

    private final Agent agent;
    private final Map<Integer, String> fragments = new ConcurrentHashMap<>();
    private volatile String currentPage = "";

    PageRegistry(Agent agent) {
        this.agent = agent;
    }

    /** The page now shown. */
    public final void onPage(String page) {
        // null becomes the empty string, so getCurrentPage never returns null.
        currentPage = page == null ? "" : page;
    }

    public final String getCurrentPage() {
        return currentPage;
    }

    /** Pages left out through the API (addExcludedPaths). */
    public final boolean isIgnored(String page) {
        return agent.getScreenFilter().isExcluded(page);
    }

    /** The fragment shown by an activity: the last one resumed, else its first visible one. */
    public final String getFragmentName(FragmentActivity activity) {
        // Names are keyed by the activity's hashCode, and a recorded name wins over scanning the
        // fragments.
        String name = fragments.get(activity.hashCode());
        if (name != null) {
            return name;
        }
        // Takes the first visible fragment in the manager's list order, and gives null when none
        // is visible.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment.getClass().getSimpleName();
            }
        }
        return null;
    }

    final void setFragmentName(FragmentActivity activity, String name) {
        fragments.put(activity.hashCode(), name);
    }

    /** A screen showing a fragment is named by the fragment. */
    public final String getPageName(String activityName, String fragmentName) {
        // ("MainActivity", "HomeFragment") gives "HomeFragment", and ("MainActivity", "") gives
        // "MainActivity".
        return StringUtils.isEmpty(fragmentName) ? activityName : fragmentName;
    }

    /** The root with this hash when it was built before. */
    public final Entry findEntry(Integer hash) {
        // An entry exists only while DebugLog still holds a node for this hash.
        return DebugLog.findNode(hash) != null ? new Entry(hash) : null;
    }

    /** Takes a root built before into the page again. */
    public final void reattach(int id) {
        ViewNode node = DebugLog.findNode(id);
        ViewRegistry registry = agent.getViewRegistry();
        // Registers only when the node, the registry and a live view are all there; otherwise
        // nothing happens.
        if (node != null && registry != null && node.viewRef != null && node.viewRef.get() != null) {
            registry.register(node.viewRef.get());
        }
    }
}

/*
 * Keeps two layers of view tracking. Static collections, shared by all instances, hold each
 * captured view's ViewState by hash and the states re-checked for transparency or movement;
 * onPause prunes them once their views have been collected. Each instance holds the current page's
 * registered roots as weak references, names for list rows and fragments, the watched dialog
 * roots, the content view, and the errors from writing pages. clear forgets a page's roots and
 * names, while reset also drops the static states and the errors.
 */
package com.lanvotro.instrument.internal;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The view states of the captured screens, keyed by view hash, and the registry of the current
 * page's roots: names, list scrolling, fragments, and the roots watched for detach.
 */
public final class ViewRegistry {
    /**
     * Keyed by View.hashCode, so a later view with the same hash replaces the earlier state.
     */
    private static final Map<Integer, ViewState> states = new ConcurrentHashMap<>();
    private static final Set<ViewState> tracked = new CopyOnWriteArraySet<>();
    /** Track states that turn fully transparent. */
    public static volatile boolean enabled;
    /** Track states that are translated (moving). */
    public static volatile boolean moving;

    private final Map<Integer, WeakReference<View>> registered = new ConcurrentHashMap<>();
    private final Map<Integer, String> names = new ConcurrentHashMap<>();
    private final Set<NodeTag> watched = new CopyOnWriteArraySet<>();
    private final List<TreeEntry> errors = new ArrayList<>();
    private final Agent agent;
    private WeakReference<View> content = new WeakReference<>(null);
    private volatile String page = "";
    private volatile int lastFragmentHash;

    ViewRegistry(Agent agent) {
        this.agent = agent;
    }

    /** The state of each captured view, by hash. */
    public static Map<Integer, ViewState> getStates() {
        return states;
    }

    public static void put(int hash, ViewState state) {
        // A null state is ignored rather than stored, since ConcurrentHashMap rejects null values.
        if (state != null) {
            states.put(hash, state);
        }
    }

    /** Keeps a state whose view is transparent or moving, to be checked again. */
    public static void track(ViewState state) {
        tracked.add(state);
    }

    /** On pause, states whose views are gone are dropped. */
    public static void onPause() {
        // Removing entries while iterating is allowed here because ConcurrentHashMap iterators are
        // weakly consistent and CopyOnWriteArraySet iterates over a snapshot.
        for (Map.Entry<Integer, ViewState> entry : states.entrySet()) {
            if (entry.getValue().viewRef == null || entry.getValue().viewRef.get() == null) {
                states.remove(entry.getKey());
            }
        }
        for (ViewState state : tracked) {
            if (state.viewRef == null || state.viewRef.get() == null) {
                tracked.remove(state);
            }
        }
    }

    /** Registers a view whose later layout changes are followed. */
    public final void register(View view) {
        // Weak references let registered views be collected; only the first registration for a
        // given hash is kept.
        if (view == null || registered.containsKey(view.hashCode())) {
            return;
        }
        registered.put(view.hashCode(), new WeakReference<>(view));
    }

    public final boolean contains(View view) {
        return view != null && registered.containsKey(view.hashCode());
    }

    public final void remove(View view, boolean children) {
        if (view == null) {
            return;
        }
        // Dropped from both the instance registry and the shared states; with children true, the
        // whole subtree is walked recursively.
        registered.remove(view.hashCode());
        states.remove(view.hashCode());
        if (children && view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                remove(group.getChildAt(i), true);
            }
        }
    }

    public final void removeHashes(List<Integer> hashes) {
        for (Integer hash : hashes) {
            registered.remove(hash);
            states.remove(hash);
        }
    }

    /** Names the current page without logging it again. */
    public final void setPage(String pageName) {
        page = pageName == null ? "" : pageName;
    }

    public final String getPage() {
        return page;
    }

    /** The content view of the current activity. */
    public final void setContent(View view) {
        content = new WeakReference<>(view);
    }

    public final View getContent() {
        return content.get();
    }

    /** Roots that are watched for detach (dialogs and popups). */
    public final void watch(NodeTag tag) {
        watched.add(tag);
    }

    /** Keeps the entries a page could not write. */
    public final void update(List<TreeEntry> entries, boolean replace) {
        // The error list is a plain ArrayList, so every access synchronizes on it; replace true
        // clears the previous page's entries first.
        synchronized (errors) {
            if (replace) {
                errors.clear();
            }
            errors.addAll(entries);
        }
    }

    /** A list scrolled: tells the scroll-depth monitor about the list's new position. */
    public final void onListScroll(AbsListView list, int scrollState) {
        ViewState state = states.get(list.hashCode());
        // Only states that are PageNode instances get the position, and the stored value is the
        // index of the first visible row, not pixels.
        if (state instanceof PageNode) {
            ((PageNode) state).scrollY = list.getFirstVisiblePosition();
        }
    }

    /** A row of a list was touched: its name is the list's id name and position. */
    public final void onListItem(View item, AbsListView list) {
        // A list named "items" with the touched row at position 3 yields "items[3]"; a view that
        // is not a row of the list gives position -1.
        names.put(item.hashCode(), StringUtils.getViewName(list) + "[" + list.getPositionForView(item) + "]");
    }

    public final String getName(Integer hash) {
        return names.get(hash);
    }

    public final void onViewIndex(int hash) {
        lastFragmentHash = hash;
    }

    public final void onFragment(FragmentTracker.FragmentInfo info) {
        names.put(info.viewHash, info.tag);
    }

    public final void onResume() {
        // Reapplies each registered view to its captured ViewState; views already collected or
        // without a state are skipped.
        for (WeakReference<View> ref : registered.values()) {
            View view = ref.get();
            if (view != null) {
                ViewState state = states.get(view.hashCode());
                if (state != null) {
                    state.update(view);
                }
            }
        }
    }

    public final void onSuspend() {
        onPause();
    }

    /**
     * Unlike clear, keeps the names of list rows and fragments.
     */
    public final void clearViews() {
        registered.clear();
        watched.clear();
    }

    /** Forgets the page's roots (a new page is built). */
    public final void clear() {
        registered.clear();
        names.clear();
        watched.clear();
    }

    /** Forgets everything (capture stopped). */
    public final void reset() {
        // clear handles the per-instance maps; the static states, the tracked set and the error
        // list are emptied here as well.
        clear();
        states.clear();
        tracked.clear();
        synchronized (errors) {
            errors.clear();
        }
    }
}

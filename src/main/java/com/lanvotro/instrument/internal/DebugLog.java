/*
 * Writes debug messages to logcat only when the debug build constant is set. It also keeps two
 * shared registries: stable ids for Compose layout nodes keyed by hash code, and an ordered list
 * of window root nodes built outside a page log. The root list is copy-on-write, so lookups can
 * iterate over it while other threads add or remove roots.
 */
package com.lanvotro.instrument.internal;

import android.util.Log;

/**
 * The SDK's debug log, written only while {@link BuildConstants#isDebug} is set.
 */
public final class DebugLog {
    private static final String TAG = "Quantum Metric";

    private DebugLog() {
    }

    public static void log(String message) {
        if (BuildConstants.isDebug) {
            Log.d(TAG, message);
        }
    }

    /** Logs one event seen on a view, named by the view's tag. */
    public static void event(String tag, String name, String value) {
        log(tag + " " + name + " " + value);
    }

    /** A short tag naming a view: its class and hash. */
    public static String tagOf(android.view.View view) {
        return view == null ? "null" : view.getClass().getSimpleName() + "@" + Integer.toHexString(view.hashCode());
    }

    public static void logBlocked(String page) {
        log("tap blocked on " + page);
    }

    public static void logRotation(int rotation) {
        log("rotation " + rotation);
    }

    public static void logTap(String tag, String label, String path) {
        log("tap " + tag + " '" + label + "' " + path);
    }

    private static final java.util.Map<Integer, String> nodeIds = new java.util.concurrent.ConcurrentHashMap<>();

    public static void ensureId(androidx.compose.ui.node.LayoutNode node) {
        // putIfAbsent keeps the first id stored for a hash, so later calls never replace it.
        nodeIds.putIfAbsent(node.hashCode(), NodeEvents.nodeId(node.hashCode()));
    }

    public static String getId(androidx.compose.ui.node.LayoutNode node) {
        String id = nodeIds.get(node.hashCode());
        // An unregistered node still gets an id computed from its hash, but that id is not stored.
        return id != null ? id : NodeEvents.nodeId(node.hashCode());
    }

    /** Roots built outside a page log (windows added later), in window order. */
    private static final java.util.List<ViewNode> roots = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Builds the node of a window root added to the page, and keeps it at its index. */
    public static ViewNode buildNode(android.view.View view, String tag, int index, ViewRegistryCallback callback) {
        ViewNode node = ViewStateRegistry.buildNode(view, null);
        if (node != null) {
            // Drops any earlier root for the same view first, so a view is listed once; this
            // shifts later indices before the insert.
            removeNode(findNode(view.hashCode()));
            // The index is clamped to the list: with two roots, 5 inserts at 2 and -1 inserts at
            // 0.
            roots.add(Math.min(Math.max(index, 0), roots.size()), node);
            callback.onNode(node);
            log(tag + " " + index + " " + tagOf(view));
        }
        return node;
    }

    public static ViewNode findNode(Integer hash) {
        for (ViewNode node : roots) {
            // A null hash matches nothing.
            if (hash != null && node.hash == hash) {
                return node;
            }
        }
        return null;
    }

    public static void removeNode(ViewNode node) {
        if (node != null) {
            roots.remove(node);
        }
    }

    public static void removeRoot(int index) {
        if (index >= 0 && index < roots.size()) {
            roots.remove(index);
        }
    }
}

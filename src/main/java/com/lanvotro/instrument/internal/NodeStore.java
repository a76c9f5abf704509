/*
 * Registry, keyed by hashCode, of NodeInfo per Compose node, of a build state per node, and of the
 * Compose views whose nodes are tracked. findListener goes from a node to the ViewRegistry state
 * of the view that owns it.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

import androidx.compose.ui.node.LayoutNode;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * What the capture knows of Compose nodes, by node hash, and the Compose views holding them.
 */
public final class NodeStore {

    /** How far a node's element is built. */
    public enum State {
        READY, NOT_READY
    }

    /**
     * Filled by add from a LayoutState's hash, which is the node's hashCode.
     */
    private final Map<Integer, NodeInfo> nodes = new ConcurrentHashMap<>();
    private final Map<Integer, State> states = new ConcurrentHashMap<>();
    private final Set<Integer> views = new CopyOnWriteArraySet<>();

    public final NodeInfo find(int hash) {
        return nodes.get(hash);
    }

    /** The state of the Compose view holding the node, as its parent's flags. */
    public final Listener findListener(LayoutNode node) {
        try {
            // The owner is read through an internal accessor and cast to View; any Throwable, a
            // failed cast included, gives null.
            View owner = (View) node.getOwner$ui_release();
            // The owner is looked up in the ViewRegistry states by its hashCode.
            return owner != null ? ViewRegistry.getStates().get(owner.hashCode()) : null;
        } catch (Throwable t) {
            return null;
        }
    }

    public final void add(LayoutState state) {
        if (state.state instanceof NodeInfo) {
            nodes.put(state.hash, (NodeInfo) state.state);
        }
    }

    public final void setState(LayoutNode node, State state) {
        states.put(node.hashCode(), state);
    }

    public final void addView(View view) {
        // Only the hashCode is stored, so no reference to the view is held.
        views.add(view.hashCode());
    }

    /** Whether the Compose view's nodes are known. */
    public final boolean isTracked(View view) {
        return views.contains(view.hashCode());
    }
}

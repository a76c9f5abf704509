/*
 * Static helpers that read a Compose LayoutNode's children and its bounds, returning an empty list
 * or null instead of throwing.
 */
package com.lanvotro.instrument.internal;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.node.LayoutNode;

import java.util.Collections;
import java.util.List;

/**
 * Bounds and children of Compose layout nodes.
 */
public final class LayoutBounds {
    private LayoutBounds() {
    }

    public static List<LayoutNode> getChildren(LayoutNode node) {
        try {
            // This is an internal Compose accessor; any Throwable, a linkage error included, gives
            // an empty list, so a walk simply stops at this node.
            return node.getChildren$ui_release();
        } catch (Throwable t) {
            return Collections.emptyList();
        }
    }

    /** The node's bounds in the window, or in its root when inWindow is false. */
    public static Rect toRect(LayoutCoordinates coordinates, boolean inWindow) {
        // Missing or detached coordinates give null, which callers take to mean the node is not
        // laid out.
        if (coordinates == null || !coordinates.isAttached()) {
            return null;
        }
        return inWindow ? LayoutCoordinatesKt.boundsInWindow(coordinates) : LayoutCoordinatesKt.boundsInRoot(coordinates);
    }
}

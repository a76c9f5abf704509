/*
 * Event for one Compose node, whose state field holds the node's NodeInfo. create fills the
 * identity fields from that info and then computes the style. computeBounds reads the node's
 * position relative to its root and marks whether the node could be placed. writeAttributes writes
 * content only for text nodes, redacting masked text.
 */
package com.lanvotro.instrument.internal;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.LayoutNode;

/**
 * A page element built from a Compose node; its state is the node's {@link NodeInfo}.
 */
public class LayoutState extends Event {
    /** Whether the node was laid out when the element was built. */
    public boolean ready;

    public static LayoutState create(NodeInfo info, boolean isRoot) {
        // The node may already be collected, which leaves node null.
        LayoutNode node = info.nodeRef != null ? info.nodeRef.get() : null;
        // Interop nodes are written as plain elements: their hosted view is not reached (a ComposeHost
        // state can't be a Listener, whose getView() is final and returns the node).
        LayoutState state = new ComposeDivWriter(node);
        state.state = info;
        state.isRoot = isRoot;
        // Falls back to 0 when the node is gone, so all such elements share that hash.
        state.hash = node != null ? node.hashCode() : 0;
        // Never null: an info without a type name gives the empty string.
        state.className = info.tagName != null ? info.tagName : "";
        state.text = info.getLabel();
        // Called last, once every field it may read has been set.
        state.computeStyle();
        return state;
    }

    @Override
    void computeBounds() {
        NodeInfo info = state instanceof NodeInfo ? (NodeInfo) state : null;
        LayoutNode node = info != null && info.nodeRef != null ? info.nodeRef.get() : null;
        // A collected or detached node is not ready, and the bounds fields keep whatever values
        // they had before.
        if (node == null || !node.isAttached()) {
            ready = false;
            return;
        }
        // false asks for coordinates relative to the Compose root, not the window.
        Rect bounds = LayoutBounds.toRect(node.getCoordinates(), false);
        if (bounds == null) {
            ready = false;
            return;
        }
        ready = true;
        // The float bounds are rounded through roundPx into whole-pixel fields.
        left = StringUtils.roundPx(bounds.getLeft());
        top = StringUtils.roundPx(bounds.getTop());
        width = StringUtils.roundPx(bounds.getWidth());
        height = StringUtils.roundPx(bounds.getHeight());
        // forced overrides hidden: an element is hidden only when its info is hidden and not
        // forced.
        hidden = info.hidden && !info.forced;
    }

    @Override
    public void writeAttributes(HtmlBuffer buffer) {
        if (state instanceof TextNodes.TextInfo) {
            TextNodes.TextInfo info = (TextNodes.TextInfo) state;
            // Masked text is redacted unless forced, and is escaped only after redaction; states
            // other than TextInfo write nothing.
            String shown = info.masked && !info.forced ? StringUtils.redact(info.text) : info.text;
            buffer.append("<span class=\"x\">").append(HtmlBuffer.escape(shown)).append("</span>");
        }
    }

    /** Compose elements are positioned in their root, so children carry root coordinates. */
    @Override
    public String getStyle() {
        return super.getStyle();
    }
}

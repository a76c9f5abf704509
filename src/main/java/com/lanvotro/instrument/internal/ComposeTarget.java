/*
 * Wraps one Compose LayoutNode found by a hit test as a TouchTarget. Its label, id name, tag name
 * and description come from the NodeInfo that the NodeStore keeps under the node's hash code. The
 * constructor fills every field once and the getters only return them. When the store has no
 * entry, the constructor stops early and leaves the node null, so isValid reports false.
 */
package com.lanvotro.instrument.internal;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.LayoutNode;

import java.util.List;

/** @see HitTester */
public final class ComposeTarget implements TouchTarget {
    private NodeStore store;
    private LayoutNode layoutNode;
    private String label, idName, displayName, tagName, path, info;
    private int xPercent;
    private int yPercent;
    private boolean filterable;

    public ComposeTarget(LayoutNode node, NodeStore store, TouchPoint touch, boolean filterable) {
        // The node's hashCode is the store key, and the same key builds the path returned by
        // getTag.
        final int id = node.hashCode();
        this.store = store;
        NodeInfo info = store.find(id);
        // Returning before layoutNode is set is what makes isValid false for nodes the store does
        // not track.
        if (info == null) {
            return;
        }
        this.layoutNode = node;
        this.filterable = filterable;

        idName = info.idName;
        // The label falls back in this order: label, id name, tag name, then the same chain on the
        // parent node. It ends at an empty string when the parent gives nothing.
        String s = info.label;
        if (StringUtils.isEmpty(s))
            s = info.idName;
        if (StringUtils.isEmpty(s))
            s = info.tagName;
        if (s == null || s.isEmpty()) {
            // Fall back to the parent node's label
            String nodeLabel = "";
            LayoutNode parent = node.getParent$ui_release();
            if (parent != null) {
                NodeInfo nodeInfo = this.store.find(parent.hashCode());
                nodeLabel = nodeInfo.label;
                if (StringUtils.isEmpty(nodeLabel))
                    nodeLabel = nodeInfo.idName;
                if (StringUtils.isEmpty(nodeLabel))
                    nodeLabel = nodeInfo.tagName;
                if (nodeLabel == null)
                    nodeLabel = "";
            }
            s = nodeLabel;
        }
        label = s;

        tagName = info.tagName;

        // displayName stays empty when the label is only the id name or the tag name, so only a
        // distinct label is shown.
        displayName = StringUtils.equalsAny(label, idName, tagName) ? "" : label;

        path = NodeEvents.nodeId(id);
        // Bounds are read only for an attached node; otherwise both percentages stay 0.
        Rect bounds = layoutNode == null || !layoutNode.isAttached() ? null
                : LayoutBounds.toRect(layoutNode.getCoordinates(), true);
        if (bounds != null) {
            // Example: left 100, width 200 and touch.x 150 give (50 / 200) * 100 = 25. Nothing
            // clamps the result, so a touch outside the bounds gives a value below 0 or above 100.
            xPercent = (int)(((touch.x - bounds.getLeft()) / bounds.getWidth()) * 100f);
            yPercent = (int)(((touch.y - bounds.getTop()) / bounds.getHeight()) * 100f);
        }
        this.info = Describer.describe(info);
    }

    @Override public final String getIdName() { return idName; }
    @Override public final String getDisplayName() { return displayName; }
    @Override public final String getTypeName() { return tagName; }
    @Override public final String getTag() { return path; }
    @Override public final String getInfo() { return info; }
    @Override public final String getPath() { return ""; }
    /** X position of the touch as a percentage of the node's width */
    @Override public final int getXPercent() { return xPercent; }
    /** Y position of the touch as a percentage of the node's height */
    @Override public final int getYPercent() { return yPercent; }

    @Override public final String getLabel() { return label; }

    @Override public final boolean isValid() {
        return layoutNode != null && !StringUtils.isEmpty(label);
    }
    @Override public final boolean isDisabled() { return false; }

    @Override public final Object getTarget() { return layoutNode; }

    @Override public final void applyTo(TargetVisitor visitor) {}

    @Override public final boolean shouldBlock(List<String> blockMessages, List<String> blockContainerIds) {
        // filterable is the isClickable value passed from HitTester. A non-clickable touch never
        // blocks, and a clickable one blocks unless its page name is listed in blockMessages.
        return filterable && !blockMessages.contains(getPageName());
    }

}

/*
 * What the capture knows of a Compose node: a weak reference to it, its size, a type name taken
 * from its measure policy, and its test tag and content description read from its collapsed
 * semantics. create picks TextNodes.TextInfo for nodes that carry text semantics, and update reads
 * a node again whenever it changes.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsProperties;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * What the capture knows of a Compose node: its size, its test tag (id name), its type, its
 * label (content description or text) and the Android view it hosts.
 */
public class NodeInfo extends ComposeState {
    public WeakReference<LayoutNode> nodeRef;
    public String idName;
    public String tagName;
    public String label;

    NodeInfo(LayoutNode node) {
        update(node);
    }

    public static NodeInfo create(LayoutNode node) {
        SemanticsConfiguration semantics = semanticsOf(node);
        // Text semantics decide the subclass, so text nodes get their own info type.
        if (semantics != null && semantics.contains(SemanticsProperties.INSTANCE.getText())) {
            return new TextNodes.TextInfo(node);
        }
        return new NodeInfo(node);
    }

    static SemanticsConfiguration semanticsOf(LayoutNode node) {
        try {
            // This is an internal Compose accessor; any Throwable gives null, and callers then
            // skip everything read from semantics.
            return node.getCollapsedSemantics$ui_release();
        } catch (Throwable t) {
            return null;
        }
    }

    /** Reads the node again. */
    public void update(Object node) {
        // Anything that is not a LayoutNode leaves every field unchanged.
        if (!(node instanceof LayoutNode)) {
            return;
        }
        LayoutNode layoutNode = (LayoutNode) node;
        nodeRef = new WeakReference<>(layoutNode);
        width = layoutNode.getWidth();
        height = layoutNode.getHeight();
        SemanticsConfiguration semantics = semanticsOf(layoutNode);
        // getSimpleName gives the empty string for an anonymous measure policy class.
        tagName = layoutNode.getMeasurePolicy().getClass().getSimpleName();
        if (semantics != null) {
            // The test tag and label are written only when present, so a property the node no
            // longer has keeps its old value.
            if (semantics.contains(SemanticsProperties.INSTANCE.getTestTag())) {
                idName = semantics.get(SemanticsProperties.INSTANCE.getTestTag());
            }
            if (semantics.contains(SemanticsProperties.INSTANCE.getContentDescription())) {
                List<String> descriptions = semantics.get(SemanticsProperties.INSTANCE.getContentDescription());
                // Only the first content description is kept, and an empty list gives null.
                label = descriptions.isEmpty() ? null : descriptions.get(0);
            }
        }
    }

    /** The Android view the node hosts (AndroidView interop), if any. */
    public View getInteropView() {
        LayoutNode node = nodeRef != null ? nodeRef.get() : null;
        return node != null ? node.getInteropView() : null;
    }

    @Override
    public String getLabel() {
        return label;
    }
}

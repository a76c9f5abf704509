/*
 * Wraps a Compose layout node as a layout state, and overrides writeOpenTag to write nothing, so
 * the element adds no tag of its own.
 */
package com.lanvotro.instrument.internal;

import androidx.compose.ui.node.LayoutNode;

/**
 * A Compose element that keeps its layout node.
 */
public class ComposeLayoutNode extends LayoutState {
    protected final LayoutNode layoutNode;

    ComposeLayoutNode(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
    }

    @Override
    public void writeOpenTag(HtmlBuffer buffer) {
    }

}

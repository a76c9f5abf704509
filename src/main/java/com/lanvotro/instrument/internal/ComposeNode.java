package com.lanvotro.instrument.internal;

import androidx.compose.ui.node.LayoutNode;

/**
 * A ComposeLayoutNode hosting an Android view; records whether that view is attached.
 */
final class ComposeNode extends ComposeLayoutNode {
  ComposeNode(LayoutNode layoutNode) {
    super(layoutNode);

  }

  /** Whether the node's Android view is attached under it. */
  boolean viewAttached;

  final void setViewAttached(boolean attached) {
    viewAttached = attached;
  }



}

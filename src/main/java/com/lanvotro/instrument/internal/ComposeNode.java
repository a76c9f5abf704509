package com.lanvotro.instrument.internal;

import androidx.compose.ui.node.LayoutNode;

/**
 * Adds nothing beyond ComposeLayoutNode.
 */
final class ComposeNode extends ComposeLayoutNode {
  ComposeNode(LayoutNode layoutNode) {
    super(layoutNode);

  }



}

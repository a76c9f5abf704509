package com.lanvotro.instrument.internal;

import android.view.View;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeViewNode extends ViewNode {

  public ComposeViewNode(View view) {
    super(view);
  }

  /**
   * Returns null for non-Compose views and when any Throwable occurs, including a Compose runtime
   * absent from the classpath.
   */
  public static LayoutNode getRootNode(final View view) {
    LayoutNode root = null;
    try {
      if(Compat.isComposeView(view)) {
        AndroidComposeView composeView = (AndroidComposeView) view;
        root = composeView.getRoot();
      }
    } catch(Throwable t) {

    }
    return root;
  }

}

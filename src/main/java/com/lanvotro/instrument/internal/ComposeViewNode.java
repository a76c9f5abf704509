package com.lanvotro.instrument.internal;

import android.view.View;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.LayoutNode;

import java.lang.ref.WeakReference;
import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeViewNode extends ViewNode {

  /** The root layout node of the Compose view. */
  public WeakReference<LayoutNode> nodeRef;
  public boolean contentFit;
  public boolean contentCrop;
  public boolean hasImage;

  public ComposeViewNode(View view) {
    super(view);
    nodeRef = new WeakReference<>(getRootNode(view));
  }

  /** The modifier of the root node. */
  public Modifier getModifier() {
    LayoutNode node = nodeRef.get();
    return node != null ? node.getModifier() : null;
  }

  /** Shows an image loaded from a source (a URL or data URL) as the element's content. */
  public void setImageSource(String source) {
    text = source;
    hasBackground = true;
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

/*
 * Writes a Compose layout node's opening div after the superclass output. The div's id comes from
 * the node's debug id, and when the state is a ComposeState, its width and height are rounded to
 * pixels.
 */
package com.lanvotro.instrument.internal;

import androidx.compose.ui.node.LayoutNode;

public final class ComposeDivWriter extends ComposeLayoutNode {
  ComposeDivWriter(LayoutNode node) {
    super(node);
  }

  @Override
  public final void writeOpenTag(HtmlBuffer buffer) {
    super.writeOpenTag(buffer);
    // Assigns an id first so that getId has one to return.
    DebugLog.ensureId(this.layoutNode);
    buffer
      .append("<div id=\"").append(DebugLog.getId(this.layoutNode)).append("\" style=\"");

    if(this.state instanceof ComposeState) {
      ComposeState state = (ComposeState) this.state;
      buffer.appendStyleWithUnit(Flags.NODE_WIDTH, StringUtils.roundPx(state.width), Flags.PX);
      buffer.appendStyleWithUnit(Flags.NODE_HEIGHT, StringUtils.roundPx(state.height), Flags.PX);
    }
    buffer.append("\" class=\"s cl\">");
  }

}

/*
 * Models one captured element: subclasses fill in bounds, look and content from their source
 * state, and DomBuilder asks each node for its open tag, content and children in turn. Style is
 * split in two. Position and transform values are computed on every getStyle call, while
 * background and border declarations are appended to a buffer by the apply methods. Visibility
 * comes from the node's own flags and from its state, and a forced state overrides everything.
 */
package com.lanvotro.instrument.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * One element of a captured page: its bounds, look and content, the state it was built from, and
 * its children. Written out as an absolutely positioned div by {@link DomBuilder}.
 */
public abstract class Event {
    /** The state this node was built from (a view state or a Compose node's info). */
    public Listener state;
    /** Extra data of the node kind (a root's tag). */
    public Object data;
    /** The element's own data when it holds text or an image. */
    public Listener element;
    public int index = -1;
    public int hash;
    public String className = "";
    public boolean isRoot;
    public int left;
    public int top;
    public int width;
    public int height;
    public String text;
    public boolean hasBackground;
    public int backgroundColor;
    public int borderRadius;
    public boolean repeated;
    public float alpha = 1f;
    public float rotation;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public boolean hidden;
    public int zIndex;
    public boolean consumesTouches;
    public boolean clipped;
    public int flags;
    /** CSS declarations of the background, border and decoration. */
    protected HtmlBuffer styleBuffer = new HtmlBuffer();
    protected final List<Event> children = new ArrayList<>();
    private boolean group;

    public final void setGroup(boolean group) {
        this.group = group;
        // A group always clips its children, and ungrouping turns clipping off.
        clipped = group;
    }

    public final boolean isGroup() {
        return group;
    }

    public final void addChild(Event child) {
        // Null children are ignored.
        if (child != null) {
            children.add(child);
        }
    }

    public final List<Event> getChildren() {
        // Returns the live list, not a copy.
        return children;
    }

    /** Reads position and size. */
    abstract void computeBounds();

    /** Reads bounds and look. */
    public void computeStyle() {
        computeBounds();
    }

    /** Hooks for the node kind's listeners; none by default. */
    public void initListeners() {
    }

    /** Queues the encoding of the node's images in the page's session. */
    protected void applyEvents(TranslationSession session) {
    }

    public void setValue(String text) {
        this.text = text;
    }

    /** Computes again, e.g. after flags changed; with notify, the page is told of the change. */
    public void refresh(boolean notify) {
        computeStyle();
        if (notify && state != null) {
            // Marks the state as touched so the page learns of the change; without a state nothing
            // is marked.
            state.touched = true;
        }
    }

    /** Whether the content is taller than the element. */
    public boolean canScroll() {
        for (Event child : children) {
            // Only vertical overflow counts: with height 100, a child at top 80 with height 30
            // ends at 110 and makes the element scrollable.
            if (child.top + child.height > height) {
                return true;
            }
        }
        return false;
    }

    /** Whether the page must not show this element: hidden, replayed, or alpha zero. */
    public boolean isInvisible() {
        // A forced state shows the element even when it is hidden or transparent.
        if (state != null && state.forced) {
            return false;
        }
        return hidden || alpha <= 0f || (state != null && (state.hidden || state.replay));
    }

    public final void applyBackgroundColor(int color) {
        backgroundColor = color;
        // The style buffer is not cleared here, so applying twice leaves both declarations and the
        // later one wins in CSS.
        styleBuffer.put("background-color", StringUtils.colorHex(color));
    }

    public final void applyBorderRadius(float radius) {
        borderRadius = StringUtils.roundPx(radius);
        styleBuffer.put("border-radius", borderRadius, "px");
    }

    /** The element's inline CSS. */
    public String getStyle() {
        HtmlBuffer style = new HtmlBuffer();
        // Integers get px, so left 10 becomes "left:10px;".
        style.appendStyle("left", left).appendStyle("top", top)
                .appendStyle("width", width).appendStyle("height", height);
        if (alpha < 1f) {
            // Locale.US keeps a dot as the decimal separator; alpha 0.5 gives "0.50".
            style.put("opacity", String.format(java.util.Locale.US, "%.2f", alpha));
        }
        if (rotation != 0f || scaleX != 1f || scaleY != 1f) {
            style.put("transform", "rotate(" + rotation + "deg) scale(" + scaleX + "," + scaleY + ")");
        }
        if (zIndex != 0) {
            style.put("z-index", zIndex);
        }
        if (clipped) {
            style.put("overflow", "hidden");
        }
        // Hidden elements stay in the page but are not displayed.
        if (isInvisible()) {
            style.put("display", "none");
        }
        // Background and border declarations come after the position ones.
        style.append(styleBuffer.toString());
        return style.toString();
    }

    /** Opens the element. */
    public void writeOpenTag(HtmlBuffer buffer) {
        // The id is "q" plus the hex hash, so hash 255 gives "qff". Class s is the absolute
        // positioning set in the page head, and t marks touch consumers.
        buffer.append("<div id=\"q").append(Integer.toHexString(hash)).append("\" class=\"s")
                .append(consumesTouches ? " t" : "").append("\" data-c=\"")
                .append(HtmlBuffer.escape(className)).append("\" style=\"").append(getStyle()).append("\">");
    }

    /** Writes the element's content (text, image) inside its tag. */
    public void writeAttributes(HtmlBuffer buffer) {
    }

    /** Writes an image background captured for the element. */
    protected void writeContent(HtmlBuffer buffer) {
        // Only data URIs become images; other text is ignored here. A repeated image is drawn at
        // its natural size.
        if (!StringUtils.isEmpty(text) && text.startsWith("data:")) {
            buffer.append("<img src=\"").append(text).append("\" style=\"width:100%;height:100%;")
                    .append(repeated ? "object-fit:none;" : "").append("\">");
        }
    }

}

/*
 * Renders a TextView as two nested spans. computeStyle snapshots the text colour, size and
 * horizontal alignment from the live view. writeAttributes later writes the text through the
 * node's TextViewState, which applies its own style, hiding and masking. The text shown is chosen
 * in order from the last recorded text, then the view's current text, then its hint when that text
 * is empty.
 */
package com.lanvotro.instrument.internal;

import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Node of a TextView: writes the text it shows, masked when its state says so, in its colour and
 * size.
 */
public final class TextNode extends ViewNode {
    public String[] compoundDrawableNames;
    public String lastText;
    public String tag;
    private int textColor;
    private float textSize;
    private int gravity;

    /** Spans that make a text more than plain text (links, images). */
    public static final class SpanCheck {
        private SpanCheck() {
        }

        /**
         * True for links, clickable spans and inline images; any other span counts as plain
         * styling.
         */
        public static boolean isSpecial(Object span) {
            return span instanceof ClickableSpan || span instanceof URLSpan || span instanceof ImageSpan;
        }
    }

    TextNode(View view) {
        super(view);
    }

    @Override
    public void computeStyle() {
        super.computeStyle();
        // The view is held weakly, so once it has been collected the previously captured values
        // stay in place.
        View view = viewRef.get();
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            textColor = tv.getCurrentTextColor();
            textSize = tv.getTextSize();
            gravity = tv.getGravity();
        }
    }

    @Override
    public void writeAttributes(HtmlBuffer hf) {
        super.writeAttributes(hf);
        // Only nodes whose state is a TextViewState carry text; other nodes get the parent's
        // attributes alone.
        if (!(state instanceof TextViewState)) {
            return;
        }
        TextViewState textState = (TextViewState) state;
        if (textState.isHidden()) {
            return;
        }
        View view = viewRef.get();
        // The recorded text takes precedence over the view's live text; a null from getText
        // becomes an empty string.
        String shown = lastText;
        if (shown == null && view instanceof TextView) {
            CharSequence value = ((TextView) view).getText();
            shown = value != null ? value.toString() : "";
        }
        if (StringUtils.isEmpty(shown) && view instanceof TextView && ((TextView) view).getHint() != null) {
            shown = ((TextView) view).getHint().toString();
        }
        HtmlBuffer style = new HtmlBuffer().appendStyle("font-size", StringUtils.roundPx(textSize))
                .put("color", StringUtils.colorHex(textColor));
        // Only the horizontal bits are compared: Gravity.CENTER is 0x11, masking with 0x07 leaves
        // 0x01, which equals CENTER_HORIZONTAL and centres the text. Left, right or start
        // alignment adds nothing.
        if ((gravity & android.view.Gravity.HORIZONTAL_GRAVITY_MASK) == android.view.Gravity.CENTER_HORIZONTAL) {
            style.put("text-align", "center");
        }
        hf.append("<span ");
        textState.writeStyle(hf);
        // The outer span carries the state's style and class, and the inner one carries the font
        // size, colour and alignment captured by computeStyle.
        hf.append("class=\"x\"><span style=\"").append(style.toString()).append("\">");
        textState.renderText(shown, hf);
        hf.append("</span></span>");
    }
}

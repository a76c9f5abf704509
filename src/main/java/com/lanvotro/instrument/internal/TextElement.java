/*
 * Tracks the floating label of a text-field container. The hint is read reflectively when the
 * object is built and again whenever the container reports a change. The hint colour is taken from
 * whichever child holds focus, and getStyle turns both into inline CSS that pins the label to the
 * container's top edge.
 */
package com.lanvotro.instrument.internal;

import android.view.View;
import android.widget.TextView;

/**
 * State of a text field's container (TextInputLayout): the label it shows over the field.
 */
public final class TextElement extends ViewState {
    public String text;
    private int color;

    TextElement(View view) {
        super(view);
        text = readLabel(view);
    }

    /** The container's hint, the label shown for its field. */
    public static String readLabel(View view) {
        try {
            // Looked up reflectively by name, so any view with a public getHint method works; a
            // missing method or a throwing call yields an empty label.
            Object hint = view.getClass().getMethod("getHint").invoke(view);
            return hint != null ? hint.toString() : "";
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    protected void onChanged(Object listener) {
        super.onChanged(listener);
        if (listener instanceof View) {
            text = readLabel((View) listener);
            View child = ((View) listener).findFocus();
            // A colour of 0 stands for no focused TextView, and getStyle then leaves the colour
            // out; a hint colour whose value is exactly 0 is left out the same way.
            color = child instanceof TextView ? ((TextView) child).getCurrentHintTextColor() : 0;
        }
    }

    /** CSS of the label: small text at the top of the container. */
    public String getStyle() {
        HtmlBuffer style = new HtmlBuffer().appendNamedStyle("position", "absolute").appendStyle("top", 0)
                .appendNamedStyle("font-size", "12px");
        if (color != 0) {
            style.put("color", StringUtils.colorHex(color));
        }
        return style.toString();
    }
}

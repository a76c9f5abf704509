/*
 * Wraps a StringBuilder with chained writers for HTML text and CSS declarations, used both for
 * whole pages and for single style strings. The size limit is not enforced on append. Callers
 * check it through isAborted, so a page can pass it by whatever the last node wrote.
 */
package com.lanvotro.instrument.internal;

import android.graphics.drawable.GradientDrawable;

/**
 * Builds a captured page's HTML, or one element's CSS declarations. A page that grows past
 * {@link #MAX_LENGTH} characters is aborted and not sent.
 */
public final class HtmlBuffer {
    /**
     * The limit is 4 * 1024 * 1024 = 4,194,304 characters.
     */
    static final int MAX_LENGTH = 4 * 1024 * 1024;

    private final StringBuilder out;

    public HtmlBuffer() {
        this(64);
    }

    public HtmlBuffer(int capacity) {
        out = new StringBuilder(capacity);
    }

    /** Opens the page document, titled by the page key. */
    public final HtmlBuffer begin(String pageKey) {
        // The page key is escaped in the title; the style rule makes every class s element
        // absolutely positioned with border-box sizing.
        out.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(pageKey))
                .append("</title><style>.s{position:absolute;box-sizing:border-box;}</style></head><body>");
        return this;
    }

    public final HtmlBuffer append(Object value) {
        out.append(value);
        return this;
    }

    public final HtmlBuffer append(String value) {
        out.append(value);
        return this;
    }

    /** name:value; with "px" after a number. */
    public final HtmlBuffer appendStyle(String name, Object value) {
        out.append(name).append(':').append(value);
        // Only Integer values get px, so a Float or String stays unitless.
        if (value instanceof Integer) {
            out.append("px");
        }
        out.append(';');
        return this;
    }

    public final HtmlBuffer appendNamedStyle(String name, String value) {
        out.append(name).append(':').append(value).append(';');
        return this;
    }

    public final HtmlBuffer appendStyleIf(String name, String value, boolean condition) {
        // A false condition writes nothing and still returns this buffer for chaining.
        return condition ? appendNamedStyle(name, value) : this;
    }

    public final HtmlBuffer appendStyleWithUnit(String name, int value, String unit) {
        out.append(name).append(':').append(value).append(unit).append(';');
        return this;
    }

    public final HtmlBuffer put(String name, Object value) {
        out.append(name).append(':').append(value).append(';');
        return this;
    }

    public final HtmlBuffer put(String name, Object value, String suffix) {
        out.append(name).append(':').append(value).append(suffix).append(';');
        return this;
    }

    /** A linear-gradient background in the drawable's direction. */
    public final HtmlBuffer putGradient(GradientDrawable.Orientation orientation, int[] colors) {
        // E.g. LEFT_RIGHT with two colors gives "background:linear-gradient(to right,c1,c2);".
        out.append("background:linear-gradient(").append(direction(orientation));
        for (int color : colors) {
            out.append(',').append(StringUtils.toColorString(color));
        }
        out.append(");");
        return this;
    }

    private static String direction(GradientDrawable.Orientation orientation) {
        // A null orientation, and TOP_BOTTOM through the default case, both map to "to bottom".
        if (orientation == null) {
            return "to bottom";
        }
        switch (orientation) {
            case BOTTOM_TOP: return "to top";
            case LEFT_RIGHT: return "to right";
            case RIGHT_LEFT: return "to left";
            case TL_BR: return "to bottom right";
            case BR_TL: return "to top left";
            case TR_BL: return "to bottom left";
            case BL_TR: return "to top right";
            default: return "to bottom";
        }
    }

    /** Per-corner radii (x,y pairs from top-left, clockwise) as border-radius in CSS pixels. */
    public final HtmlBuffer putCornerRadii(Float[] radii, Object node) {
        out.append("border-radius:");
        for (int corner = 0; corner < 4; corner++) {
            int i = corner * 2;
            // Only even indices, the x radii, are read, and a missing or null entry is 0. A
            // four-entry array therefore fills only the top-left and top-right corners.
            float radius = i < radii.length && radii[i] != null ? radii[i] : 0f;
            out.append(corner > 0 ? " " : "").append(StringUtils.roundPx(radius)).append("px");
        }
        out.append(';');
        return this;
    }

    public final boolean isAborted() {
        // Strictly greater, so a page of exactly the limit is still kept.
        return out.length() > MAX_LENGTH;
    }

    public final int length() {
        return out.length();
    }

    /** Text made safe to stand in HTML. */
    public static String escape(String text) {
        if (text == null) {
            return "";
        }
        // Ampersands are replaced first so the entities added after them are not escaped again;
        // "a<b" becomes "a&lt;b", and null becomes an empty string.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    @Override
    public String toString() {
        return out.toString();
    }
}

/*
 * A read-only view of a background's colours, corner radii, gradient, border and shape, from which
 * a page's CSS for that view is built.
 */
package com.lanvotro.instrument.internal;

import android.graphics.drawable.GradientDrawable;

/**
 * What a page needs of a view's background to draw it with CSS.
 */
public interface BackgroundStyle {
    int backgroundColor();

    int getBorderRadius();

    Float[] cornerRadii();

    int strikeColor();

    int[] gradientColors();

    GradientDrawable.Orientation gradientOrientation();

    int borderColor();

    float borderWidth();

    boolean isOval();
}

/*
 * Holds a background's style as plain fields that subclasses fill in, and answers each
 * BackgroundStyle getter straight from a field. The protected constructor limits creation to
 * subclasses and this package.
 */
package com.lanvotro.instrument.internal;

import android.graphics.drawable.GradientDrawable;

/**
 * A background's fill, stroke, corners and gradient, as read from its drawable.
 */
public class ViewStyle implements BackgroundStyle {
    protected int fillColor;
    protected int strokeWidth;
    protected int strokeColor;
    protected int cornerRadius;
    /**
     * Boxed and null until a subclass sets it, so callers of cornerRadii must allow for null.
     */
    protected Float[] radii;
    protected int[] colors;
    protected GradientDrawable.Orientation orientation;
    protected boolean oval;
    protected int strike;

    protected ViewStyle() {
    }

    @Override
    public int backgroundColor() {
        return fillColor;
    }

    @Override
    public int getBorderRadius() {
        return cornerRadius;
    }

    @Override
    public Float[] cornerRadii() {
        return radii;
    }

    @Override
    public int strikeColor() {
        // Comes from the separate strike field, not from strokeColor, which only borderColor
        // returns.
        return strike;
    }

    @Override
    public int[] gradientColors() {
        return colors;
    }

    @Override
    public GradientDrawable.Orientation gradientOrientation() {
        return orientation;
    }

    @Override
    public int borderColor() {
        return strokeColor;
    }

    @Override
    public float borderWidth() {
        // The int stroke width is widened to float, so it is always a whole number.
        return strokeWidth;
    }

    @Override
    public boolean isOval() {
        return oval;
    }
}

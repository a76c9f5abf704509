/*
 * Holds a width and height that subclasses fill in their constructors; both stay 0 when nothing
 * can be measured.
 */
package com.lanvotro.instrument.internal;

public abstract class ViewDimensions {
    protected int width = 0;
    protected int height = 0;

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }
}

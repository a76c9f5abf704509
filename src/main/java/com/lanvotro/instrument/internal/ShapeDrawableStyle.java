/*
 * Takes a style's fill color from a ShapeDrawable's paint; stroke and radius are not set, and a
 * drawable of any other type makes the cast throw.
 */
package com.lanvotro.instrument.internal;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;

final class ShapeDrawableStyle extends ViewStyle {
    ShapeDrawableStyle(Drawable drawable) {
        Paint paint = ((ShapeDrawable) drawable).getPaint();
        if (paint != null) {
            this.fillColor = paint.getColor();
        }
    }
}

/*
 * Reads the fill color, corner radius and border of a drawable by calling its declared getColor,
 * getFullBorderRadius, getFullBorderWidth and getBorderColor methods through reflection. Lookup
 * uses only the drawable's own class, so inherited methods are not found. The first missing method
 * or failed call stops the reading and leaves the later values untouched.
 */
package com.lanvotro.instrument.internal;

import android.graphics.drawable.Drawable;

import java.lang.reflect.Method;

final class ReflectiveDrawableStyle extends ViewStyle {
    ReflectiveDrawableStyle(Drawable drawable) {
        try {
            Class<?> cls = drawable.getClass();
            Object color = cls.getDeclaredMethod("getColor", new Class[0]).invoke(drawable, new Object[0]);
            if (color instanceof Integer) {
                this.fillColor = ((Integer) color).intValue();
            }
            Method radiusMethod = cls.getDeclaredMethod("getFullBorderRadius", new Class[0]);
            radiusMethod.setAccessible(true);
            Object borderRadius = radiusMethod.invoke(drawable, new Object[0]);
            // Float results are truncated to whole pixels, e.g. a radius of 12.7 becomes 12.
            if (borderRadius != null && StringUtils.isFloat(borderRadius)) {
                this.cornerRadius = ((Float) borderRadius).intValue();
            }
            Method widthMethod = cls.getDeclaredMethod("getFullBorderWidth", new Class[0]);
            widthMethod.setAccessible(true);
            Object borderWidth = widthMethod.invoke(drawable, new Object[0]);
            if (borderWidth != null && StringUtils.isFloat(borderWidth)) {
                this.strokeWidth = ((Float) borderWidth).intValue();
                // A positive border width that truncates to 0 is raised to 1, so a present border is
                // never dropped by rounding, e.g. 0.5 becomes 1.
                this.strokeWidth = this.strokeWidth == 0 && ((Float) borderWidth).floatValue() > 0f ? 1 : this.strokeWidth;
            }
            // The border color is requested only when a border exists, with 0 passed as the
            // method's int argument.
            if (this.strokeWidth > 0) {
                Method borderColorMethod = cls.getDeclaredMethod("getBorderColor", Integer.TYPE);
                borderColorMethod.setAccessible(true);
                Object borderColor = borderColorMethod.invoke(drawable, 0);
                if (borderColor instanceof Integer) {
                    this.strokeColor = ((Integer) borderColor).intValue();
                }
            }
        } catch (Throwable ignored) {
        }
    }
}

/*
 * Turns a view's background into a BackgroundStyle by testing the drawable's kind in a fixed
 * order, after first peeling off wrapper drawables. resolve(view) reads the current background and
 * hands it to the two-argument form. That form calls unwrap so state lists, insets and ripples are
 * replaced by the drawable actually drawn. Plain colours and gradients are read here into a
 * ViewStyle, while material shapes, shape drawables and React Native drawables go to their own
 * style classes. Any other kind, or no background at all, yields an empty ViewStyle.
 */
package com.lanvotro.instrument.internal;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

/**
 * Reads a view's background drawable into a {@link BackgroundStyle}, by the drawable's kind.
 */
public class StyleSet {

    public final BackgroundStyle resolve(View view) {
        return resolve(view, view.getBackground());
    }

    public final BackgroundStyle resolve(View view, Drawable drawable) {
        // Unwrapping comes first so a ColorDrawable held inside a StateListDrawable is still read
        // as a colour instead of falling through to the default.
        drawable = unwrap(drawable);
        if (drawable == null) {
            return new ViewStyle();
        }
        String name = drawable.getClass().getName();
        // Compared by exact class name, so no compile-time reference to the material library is
        // needed; subclasses of that class do not match here.
        if (name.equals("com.google.android.material.shape.MaterialShapeDrawable")) {
            return new MaterialButtonStyle(view, drawable);
        }
        if (drawable instanceof ShapeDrawable) {
            return new ShapeDrawableStyle(drawable);
        }
        if (drawable instanceof ColorDrawable) {
            ViewStyle style = new ViewStyle();
            style.fillColor = ((ColorDrawable) drawable).getColor();
            return style;
        }
        if (drawable instanceof GradientDrawable) {
            return gradient((GradientDrawable) drawable);
        }
        // A prefix match, so any drawable class in that package tree is read reflectively; it is
        // tested after the platform kinds so those keep their direct readers.
        if (name.startsWith("com.facebook.react")) {
            return new ReflectiveDrawableStyle(drawable);
        }
        return new ViewStyle();
    }

    /** The drawable shown: a state list's current one, a ripple's or inset's content. */
    private static Drawable unwrap(Drawable drawable) {
        // At most eight levels are peeled, which bounds the loop; a state list whose current item
        // is an inset around a ripple takes three steps to reach the ripple's first layer. A
        // ripple with no layers stops the walk and is returned as is.
        for (int i = 0; i < 8 && drawable != null; i++) {
            if (drawable instanceof StateListDrawable) {
                drawable = drawable.getCurrent();
            } else if (drawable instanceof InsetDrawable) {
                drawable = ((InsetDrawable) drawable).getDrawable();
            } else if (drawable instanceof RippleDrawable && ((LayerDrawable) drawable).getNumberOfLayers() > 0) {
                drawable = ((LayerDrawable) drawable).getDrawable(0);
            } else {
                break;
            }
        }
        return drawable;
    }

    private static ViewStyle gradient(GradientDrawable drawable) {
        ViewStyle style = new ViewStyle();
        int[] colors = drawable.getColors();
        // Two or more colours mean a gradient, whose orientation is kept; a single-entry or
        // missing array falls back to the default state of the solid colour.
        if (colors != null && colors.length > 1) {
            style.colors = colors;
            style.orientation = drawable.getOrientation();
        } else if (drawable.getColor() != null) {
            style.fillColor = drawable.getColor().getDefaultColor();
        }
        style.oval = drawable.getShape() == GradientDrawable.OVAL;
        // Truncated to whole pixels, so a radius of 12.7 becomes 12.
        style.cornerRadius = (int) drawable.getCornerRadius();
        float[] radii = null;
        // A failure here is treated the same as having no per-corner radii.
        try {
            radii = drawable.getCornerRadii();
        } catch (RuntimeException ignored) {
        }
        if (radii != null) {
            // Copied element by element because the field holds boxed Float values.
            style.radii = new Float[radii.length];
            for (int i = 0; i < radii.length; i++) {
                style.radii[i] = radii[i];
            }
        }
        return style;
    }
}

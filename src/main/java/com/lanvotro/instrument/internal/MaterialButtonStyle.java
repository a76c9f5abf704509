/*
 * Reads the fill color, stroke and corner radius of a view drawn with a MaterialShapeDrawable. The
 * fill comes from the drawable's default fill color. For a MaterialButton, the stroke width,
 * stroke color and corner radius come from the button. If no radius was found, the shape model's
 * bottom-left corner supplies one. Any exception stops the reading and keeps the values set so
 * far.
 */
package com.lanvotro.instrument.internal;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

final class MaterialButtonStyle extends ViewStyle {
    MaterialButtonStyle(View view, Drawable drawable) {
        try {
            MaterialShapeDrawable shapeDrawable = (MaterialShapeDrawable) drawable;
            ColorStateList fillColors = shapeDrawable.getFillColor();
            if (fillColors != null) {
                this.fillColor = fillColors.getDefaultColor();
            }
            if (Compat.isMaterialButton(view)) {
                MaterialButton button = (MaterialButton) view;
                this.strokeWidth = button.getStrokeWidth();
                if (this.strokeWidth > 0) {
                    ColorStateList strokeColors = button.getStrokeColor();
                    if (strokeColors != null) {
                        // Uses the color for the enabled state, falling back to the default color.
                        this.strokeColor = strokeColors.getColorForState(new int[]{android.R.attr.state_enabled}, strokeColors.getDefaultColor());
                    }
                }
                this.cornerRadius = button.getCornerRadius();
            }
            ShapeAppearanceModel shapeAppearanceModel = shapeDrawable.getShapeAppearanceModel();
            // Only the bottom-left corner is read, so a shape with differing corners is reported
            // with that single radius.
            if (this.cornerRadius == 0) {
                CornerSize bottomLeftCornerSize = shapeAppearanceModel.getBottomLeftCornerSize();
                if (bottomLeftCornerSize instanceof AbsoluteCornerSize) {
                    this.cornerRadius = (int) ((AbsoluteCornerSize) bottomLeftCornerSize).getCornerSize();
                } else if (bottomLeftCornerSize instanceof RelativeCornerSize) {
                    // A relative corner is a fraction of the view height, e.g. 0.5 on a 48-pixel
                    // view gives 24.
                    this.cornerRadius = (int) (((float) view.getHeight()) * ((RelativeCornerSize) shapeAppearanceModel.getBottomLeftCornerSize()).getRelativePercent());
                }
            }
        } catch (Throwable ignored) {
        }
    }
}

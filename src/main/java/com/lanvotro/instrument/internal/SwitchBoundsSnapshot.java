/*
 * Records the area a switch covers and a marker of its visual state. update takes the track and
 * thumb drawables from a SwitchCompat or a platform Switch and unwraps a layered thumb. It sets
 * the bounds to the rectangle enclosing both drawables and derives the state id from the thumb's
 * constant state.
 */
package com.lanvotro.instrument.internal;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.widget.SwitchCompat;

public final class SwitchBoundsSnapshot extends ViewState {
    public SwitchBoundsSnapshot(View view) {
        super(view);
    }

    // Bounds cover both track and thumb; the state id follows the thumb and the checked state.
    @Override // com.lanvotro.instrument.internal.ViewState
    public final void update(View view) {
        Drawable thumbDrawable;
        Drawable trackDrawable;
        Drawable innerDrawable;
        if (Compat.isSwitchCompat(view)) {
            SwitchCompat switchCompat = (SwitchCompat) view;
            trackDrawable = switchCompat.getTrackDrawable();
            thumbDrawable = switchCompat.getThumbDrawable();
        } else if (view instanceof Switch) {
            Switch switchView = (Switch) view;
            trackDrawable = switchView.getTrackDrawable();
            thumbDrawable = switchView.getThumbDrawable();
        } else {
            thumbDrawable = null;
            trackDrawable = null;
        }
        // A layered thumb is replaced by its inner drawable when one is found, so bounds and state
        // come from that layer.
        if ((thumbDrawable instanceof LayerDrawable) && (innerDrawable = StringUtils.getInnerDrawable((LayerDrawable) thumbDrawable)) != null) {
            thumbDrawable = innerDrawable;
        }
        // A view of neither switch type, or one lacking either drawable, leaves the bounds and the
        // state id unchanged.
        if (trackDrawable == null || thumbDrawable == null) {
            return;
        }
        Rect bounds = trackDrawable.getBounds();
        Rect thumbBounds = thumbDrawable.getBounds();
        // Example: a track at 0,10,100,30 and a thumb at 50,0,90,40 give bounds of 0,0,100,40.
        setBounds(Math.min(thumbBounds.left, bounds.left), Math.min(thumbBounds.top, bounds.top), Math.max(thumbBounds.right, bounds.right), Math.max(thumbBounds.bottom, bounds.bottom));
        Drawable.ConstantState constantState = thumbDrawable.getConstantState();
        if (constantState != null) {
            // The checked state adds 1 to the hash, so toggling changes the id even if the thumb's
            // constant state is the same. A thumb without a constant state keeps the previous id.
            this.stateId = constantState.hashCode();
            if (((CompoundButton) view).isChecked()) {
                this.stateId++;
            }
        }
    }
}

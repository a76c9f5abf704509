/*
 * Picks a replacement background drawable for switch views, whose look comes from their track.
 * resolve returns null for other views, so callers must use the view's own background.
 */
package com.lanvotro.instrument.internal;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Switch;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Finds the drawable that stands as a view's background when it is not the view's own
 * background: a switch is drawn by its track.
 */
public final class BackgroundResolver {

    /** A background found for a view. */
    public static final class Resolved {
        private final Drawable drawable;

        Resolved(Drawable drawable) {
            this.drawable = drawable;
        }

        public final Drawable drawableFor(View view) {
            // A switch without a track drawable falls back to the view's own background.
            return drawable != null ? drawable : view.getBackground();
        }
    }

    public final Resolved resolve(View view) {
        // Matched by class name first, so the SwitchCompat cast only runs when that class exists.
        // SwitchCompat is not an android.widget.Switch, which is why there are two checks.
        if (Compat.isSwitchCompat(view)) {
            return new Resolved(((SwitchCompat) view).getTrackDrawable());
        }
        if (view instanceof Switch) {
            return new Resolved(((Switch) view).getTrackDrawable());
        }
        return null;
    }
}

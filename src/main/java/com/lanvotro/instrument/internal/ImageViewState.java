/*
 * ViewState for an ImageView that refreshes, on every change, a weak reference to the shown
 * drawable and a stateId taken from that drawable.
 */
package com.lanvotro.instrument.internal;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * State of an ImageView: the drawable it shows, captured as the node's image.
 */
public final class ImageViewState extends ViewState {

    ImageViewState(View view) {
        super(view);
    }

    @Override
    protected void onChanged(Object listener) {
        super.onChanged(listener);
        if (listener instanceof ImageView) {
            Drawable drawable = ((ImageView) listener).getDrawable();
            // Weak, so the capture does not keep an old drawable alive after the view lets it go.
            backgroundRef = new java.lang.ref.WeakReference<>(drawable);
            // The id follows the drawable's hashCode and is 0 when there is none, so swapping in
            // another drawable instance usually changes it.
            stateId = drawable != null ? drawable.hashCode() : 0;
        }
    }
}

/*
 * Captures the bitmap a view displays, read by reflection from its "mBitmap" field, and only for
 * view classes that Compat accepts by simple name. The bitmap's generation id becomes the state
 * id, so a changed bitmap gives a different id. The bitmap is held weakly.
 */
package com.lanvotro.instrument.internal;

import android.graphics.Bitmap;
import android.view.View;

import java.lang.ref.WeakReference;

public final class BitmapSnapshot extends ViewState {
    private WeakReference<Bitmap> bitmapRef;

    public BitmapSnapshot(View view) {
        super(view);
        try {
            if (Compat.isBitmapViewClass(view.getClass().getSimpleName())) {
                Object value = Reflect.getField(view, "mBitmap");
                if (value instanceof Bitmap) {
                    Bitmap bitmap = (Bitmap) value;
                    if (!bitmap.isRecycled()) {
                        this.bitmapRef = new WeakReference<>(bitmap);
                        this.stateId = bitmap.getGenerationId();
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        // An empty reference is stored when no live bitmap was found or reading it threw, so
        // getBitmap returns null instead of failing.
        if (this.bitmapRef == null) {
            this.bitmapRef = new WeakReference<>(null);
        }
    }

    public final Bitmap getBitmap() {
        return this.bitmapRef.get();
    }
}

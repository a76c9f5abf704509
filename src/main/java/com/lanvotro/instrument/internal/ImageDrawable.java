/*
 * BitmapDrawable wrapper that marks a bitmap as a view's captured picture, with a static check
 * that tells whether any drawable is a usable picture.
 */
package com.lanvotro.instrument.internal;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * A bitmap taken from a view that draws its own picture, standing as that view's background
 * image.
 */
public final class ImageDrawable extends BitmapDrawable {

    public ImageDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }

    /** Whether the drawable is a picture (a bitmap-backed drawable with a bitmap). */
    public static boolean isImage(Drawable drawable) {
        // Holds for any BitmapDrawable, this class included, whose bitmap is non-null; a
        // BitmapDrawable with no bitmap gives false.
        return drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null;
    }
}

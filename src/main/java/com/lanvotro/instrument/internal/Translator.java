/*
 * Produces PNG data URLs from bitmaps and drawables for pages. encode(Bitmap) caches by bitmap
 * identity and generation, shrinks large bitmaps so the longer side is 96, and compresses them.
 * encode(Drawable) draws non-bitmap drawables into a new bitmap of at most that size and passes it
 * down the same path. suspend and resume, plus prepare at the start of a new capture, gate all
 * encoding.
 */
package com.lanvotro.instrument.internal;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Turns pictures into data URLs for pages: bitmaps are scaled down to at most {@link #MAX_SIDE}
 * pixels a side and PNG-encoded; encoded sources are cached by bitmap. Nothing is encoded while
 * the app is in the background or images are masked.
 */
public final class Translator {
    static final int MAX_SIDE = 96;
    private static final Translator INSTANCE = new Translator();

    private final ValueCache cache = new ValueCache();
    private volatile boolean suspended;

    private Translator() {
    }

    public static Translator getInstance() {
        return INSTANCE;
    }

    /** Readies the translator for a new capture. */
    public static void prepare() {
        INSTANCE.suspended = false;
    }

    public final void resume() {
        suspended = false;
    }

    public final void suspend() {
        suspended = true;
    }

    /** A bitmap as a PNG data URL; "" when not encoded. */
    public final String encode(Bitmap bitmap) {
        if (bitmap == null || suspended || CaptureSettings.maskImages || bitmap.isRecycled()) {
            return "";
        }
        // The generation id changes whenever the bitmap's pixels are modified, so an edited bitmap
        // misses the cache instead of returning a stale image.
        String key = System.identityHashCode(bitmap) + ":" + bitmap.getGenerationId();
        String cached = (String) cache.get(key);
        if (cached != null) {
            return cached;
        }
        Bitmap scaled = bitmap;
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > MAX_SIDE) {
            // For 400×200 the side is 400 and the scale 0.24, giving 96×48; Math.max keeps a thin
            // side from rounding to 0, so 1000×5 becomes 96×1.
            float scale = MAX_SIDE / (float) side;
            scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect on the output.
        scaled.compress(Bitmap.CompressFormat.PNG, 100, out);
        String source = "data:image/png;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        cache.put(key, source);
        return source;
    }

    /** A drawable drawn at its size (or the given size) and encoded. */
    public final String encode(Drawable drawable, int width, int height) {
        if (drawable instanceof BitmapDrawable) {
            return encode(((BitmapDrawable) drawable).getBitmap());
        }
        // The intrinsic size wins; width and height only fill in for drawables that report none.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
        if (w <= 0 || h <= 0 || suspended || CaptureSettings.maskImages) {
            return "";
        }
        // Never scales up: a 48×48 drawable stays 48×48, while a 200×100 one becomes 96×48.
        float scale = Math.min(1f, MAX_SIDE / (float) Math.max(w, h));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The old bounds are restored after drawing so the drawable keeps its on-screen layout.
        android.graphics.Rect old = drawable.copyBounds();
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(canvas);
        drawable.setBounds(old);
        return encode(bitmap);
    }

    /** The source a Coil painter loaded from, when it names one ("request.data"). */
    public final String resolveImageSource(Object painter) {
        // Reads painter.request.data reflectively; only strings and URIs count, and anything else
        // gives null.
        Object data = Reflect.getField(painter, "request", "data");
        return data instanceof String || data instanceof android.net.Uri ? data.toString() : null;
    }
}

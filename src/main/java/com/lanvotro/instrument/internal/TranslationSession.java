/*
 * Collects encoded images for one page capture through the shared Translator and runs its
 * TranslateTask the first time finish is called. Image backgrounds are skipped for masked states
 * and for hidden ones that are not forced. Bitmaps can be encoded directly, or first rendered by a
 * Callable posted through Dispatcher.
 */
package com.lanvotro.instrument.internal;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.concurrent.Callable;

/**
 * The content of one page being captured: the images its nodes ask for are encoded, and once
 * the page is finished its task writes and sends it.
 */
public final class TranslationSession {
    private final Translator translator;
    private final TranslateTask task;
    private boolean finished;

    public TranslationSession(Translator translator, TranslateTask task) {
        this.translator = translator;
        this.task = task;
    }

    /** Encodes a node's image background and hands the source to the callback. */
    public final void addDrawable(ViewState state, Drawable drawable, String text, ValueObserver callback) {
        View view = state.viewRef != null ? state.viewRef.get() : null;
        if (state.masked || (state.hidden && !state.forced)) {
            return;
        }
        // The view's size is only a fallback for drawables with no intrinsic size; with no view it
        // is 0, and such drawables encode to nothing.
        String source = translator.encode(drawable, view != null ? view.getWidth() : 0, view != null ? view.getHeight() : 0);
        // The callback is not told about empty results, unlike in encodeBitmap.
        if (!StringUtils.isEmpty(source)) {
            callback.onEvent(source);
        }
    }

    public final void encodeBitmap(Bitmap bitmap, ElementData element, ValueObserver<String> callback) {
        String source = translator.encode(bitmap);
        if (element != null) {
            element.source = source;
        }
        // Always called, with "" when the translator declined to encode.
        callback.onEvent(source);
    }

    /** Renders a picture off the main thread, then encodes it. */
    public final void encodeRenderedBitmap(Callable<?> render, ElementData element, ValueObserver<String> callback) {
        Dispatcher.post(() -> {
            Bitmap bitmap = null;
            try {
                // Any exception, including a result that is not a Bitmap, leaves bitmap null, so
                // the callback still receives an empty string.
                bitmap = (Bitmap) render.call();
            } catch (Exception e) {
                DebugLog.log("render failed: " + e);
            }
            encodeBitmap(bitmap, element, callback);
        });
    }

    /** All nodes are built: the page is written and sent. */
    public final void finish() {
        // Keeps the task from running twice when finish is called more than once.
        if (finished) {
            return;
        }
        finished = true;
        if (task != null) {
            task.doTranslate();
        }
    }
}

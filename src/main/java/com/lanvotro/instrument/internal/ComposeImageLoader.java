/*
 * Extracts the image behind a Compose image modifier and delivers it as an encoded string to a
 * callback. loadInto reads the modifier's "contentScale" and "painter" fields by reflection, sets
 * flags on the node, and then branches on the painter kind. Vector painters are rendered and
 * encoded, with results cached and concurrent requests merged by painter hash. Coil painters use a
 * resolved source, or their loaded bitmap, or are polled again while loading. Bitmap painters
 * encode their bitmap directly.
 */
package com.lanvotro.instrument.internal;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.compose.runtime.snapshots.SnapshotMutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class ComposeImageLoader {
    /**
     * Maps a vector painter hash to its encoded string, so a painter that was already rendered is
     * answered without rendering it again.
     */
    private final ValueCache painterCache = new ValueCache();
    /**
     * Callbacks waiting on a rendering that is in flight, keyed by painter hash; an entry lives
     * only from the first request until its result arrives.
     */
    private final HashMap<Integer, List<ValueObserver<String>>> pendingLoads = new HashMap<>();
    /**
     * Supplies painter hashes; a hash of 0 means the painter has no usable key.
     */
    private final RenderedPainterHasher keyProvider;

    public ComposeImageLoader(RenderedPainterHasher rendererPainterHasher) {
        this.keyProvider = rendererPainterHasher;
    }

    /**
     * Reads a coil painter's load state from its "state$delegate". A missing delegate or a null
     * value gives no bitmap and not loading. A state class whose name contains "Loading" gives
     * loading. Otherwise the bitmap comes from result.drawable and is null unless that drawable is
     * a BitmapDrawable.
     */
    private static LoadResult readLoadState(Object modifierElement) {
        Object delegate = Reflect.getField(modifierElement, "state$delegate");
        if (delegate == null) {
            return new LoadResult(null, false);
        }
        Object value = null;
        if (delegate instanceof SnapshotMutableState) {
            value = ((SnapshotMutableState) delegate).getValue();
        }
        if (value == null) {
            return new LoadResult(null, false);
        }
        if (value.getClass().getName().contains("Loading")) {
            return new LoadResult(null, true);
        }
        Object drawable = Reflect.getField(Reflect.getField(value, "result"), "drawable");
        return new LoadResult(drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null, false);
    }

    // Waits for an image that is still loading, trying again while attempts remain.
    private void retryLoad(ComposeViewNode uiPainter, ValueObserver<String> contentCallback, int retries) {
        // The layout node is held weakly; if it or the modifier is gone, nothing is delivered and
        // no retry is scheduled.
        LayoutNode layoutNode = uiPainter.nodeRef.get();
        Modifier modifier = uiPainter.getModifier();
        if (layoutNode != null && modifier != null) {
            LoadResult loadResult = readLoadState(Reflect.getField(modifier, "painter"));
            if (loadResult.loading) {
                // Each poll uses one attempt. Example: loadInto starts with 2, so the state is
                // read again about 1 and 2 seconds after the first read; if it is still loading at
                // the second read, remaining is 0 and polling stops without a callback.
                int remaining = retries - 1;
                if (remaining > 0) {
                    Dispatcher.postDelayed(() -> {
                        retryLoad(uiPainter, contentCallback, remaining);
                    }, 1000L);
                }
                return;
            }
            if (loadResult.bitmap != null) {
                ElementData element = (ElementData) uiPainter.element;
                Bitmap bitmap = loadResult.bitmap;
                // Encodes through a new TranslationSession and drops an empty result. A non-empty
                // source goes to the callback and is also set as the "src" attribute under the
                // node id plus " 0", which is then flushed.
                new TranslationSession(Translator.getInstance(), null).encodeBitmap(bitmap, element, source -> {
                    if (!StringUtils.isEmpty(source)) {
                        contentCallback.onEvent(source);
                        String nodeKey = NodeEvents.nodeId(layoutNode.hashCode()) + " 0";
                        NodeEvents.setAttribute(nodeKey, "src", source);
                        NodeEvents.flush(nodeKey);
                    }
                });
            }
        }
    }

    /**
     * Sets contentFit or contentCrop from the scale's string form, and sets hasImage for coil,
     * vector or BitmapPainter painters; any other painter gets hasImage false and no delivery. The
     * callback may run later or never, e.g. for a coil image that never finishes loading.
     */
    public final void loadInto(ComposeViewNode uiPainter, LayoutNode layoutNode, Modifier modifier, TranslationSession capture, ValueObserver<String> contentCallback) {
        Object contentScale = Reflect.getField(modifier, "contentScale");
        if (contentScale != null) {
            String string = contentScale.toString();
            // Fit is tested first, so a scale whose string holds both words sets only contentFit.
            if (string.contains("Fit")) {
                uiPainter.contentFit = true;
            } else if (string.contains("Crop")) {
                uiPainter.contentCrop = true;
            }
        }
        Object painter = Reflect.getField(modifier, "painter");
        if (painter != null) {
            String name = painter.getClass().getName();
            uiPainter.hasImage = name.contains("coil") || (painter instanceof VectorPainter) || name.contains("BitmapPainter");
            if (uiPainter.hasImage) {
                if (painter instanceof VectorPainter) {
                    VectorPainter vectorPainter = (VectorPainter) painter;
                    Density density = layoutNode.getDensity();
                    LayoutDirection layoutDirection = layoutNode.getLayoutDirection();
                    // Rendering is wrapped in a Callable and handed to the session; density and
                    // layout direction are captured from the node now.
                    Callable callable = () -> {
                        return RenderedPainterHasher.renderToBitmap(density, layoutDirection, vectorPainter);
                    };
                    int painterKey = this.keyProvider.hashPainter(vectorPainter);
                    // An unkeyed painter is rendered on every request, with no caching and no
                    // merging.
                    if (painterKey == 0) {
                        capture.encodeRenderedBitmap(callable, (ElementData) uiPainter.element, contentCallback);
                        return;
                    }
                    String cached = (String) this.painterCache.get(painterKey);
                    if (cached != null) {
                        contentCallback.onEvent(cached);
                        return;
                    }
                    // Callbacks for the same painter share one rendering.
                    List<ValueObserver<String>> callbacks = this.pendingLoads.get(Integer.valueOf(painterKey));
                    // Only the first request for a key starts a rendering; later ones join the
                    // list, return at once and are answered by that rendering's result.
                    boolean firstRequest = callbacks == null;
                    if (firstRequest) {
                        callbacks = new ArrayList<>();
                        this.pendingLoads.put(Integer.valueOf(painterKey), callbacks);
                    }
                    callbacks.add(contentCallback);
                    if (firstRequest) {
                        List<ValueObserver<String>> list = callbacks;
                        // On completion a non-empty result is cached, every waiting callback
                        // receives the result even when it is null or empty, and the key is
                        // removed, so a request after an empty result renders again.
                        capture.encodeRenderedBitmap(callable, (ElementData) uiPainter.element, painterData -> {
                            if (painterData != null && !painterData.isEmpty()) {
                                this.painterCache.put(painterKey, painterData);
                            }
                            Iterator<ValueObserver<String>> it = list.iterator();
                            while (it.hasNext()) {
                                it.next().onEvent(painterData);
                            }
                            this.pendingLoads.remove(Integer.valueOf(painterKey));
                        });
                        return;
                    }
                    return;
                }
                if (name.contains("coil")) {
                    // A resolvable source is handed to the node and the callback is not called.
                    String imageSource = Translator.getInstance().resolveImageSource(painter);
                    if (!StringUtils.isEmpty(imageSource)) {
                        uiPainter.setImageSource(imageSource);
                        return;
                    }
                    LoadResult loadResult = readLoadState(painter);
                    // While loading, the state is polled again after one second, with two attempts
                    // in retryLoad.
                    if (loadResult.loading) {
                        Dispatcher.postDelayed(() -> {
                            retryLoad(uiPainter, contentCallback, 2);
                        }, 1000L);
                        return;
                    } else {
                        if (loadResult.bitmap != null) {
                            capture.encodeBitmap(loadResult.bitmap, (ElementData) uiPainter.element, contentCallback);
                            return;
                        }
                        return;
                    }
                }
                if (name.contains("BitmapPainter")) {
                    Object image = Reflect.getField(painter, "image", "bitmap");
                    if (image instanceof Bitmap) {
                        capture.encodeBitmap((Bitmap) image, (ElementData) uiPainter.element, contentCallback);
                    }
                }
            }
        }
    }

    /**
     * A load-state reading: loading true means no result yet; otherwise bitmap is the loaded
     * image, or null when none could be read.
     */
    private static final class LoadResult {
        private final Bitmap bitmap;
        private final boolean loading;

        private LoadResult(Bitmap bitmap, boolean loading) {
            this.bitmap = bitmap;
            this.loading = loading;
        }
    }
}

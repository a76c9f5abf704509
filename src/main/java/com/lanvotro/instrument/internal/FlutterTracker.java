/*
 * Records Flutter views by hash code behind weak references, so tracking does not keep them alive.
 * The count includes entries whose view has been collected, and attaching a view again replaces
 * its entry.
 */
package com.lanvotro.instrument.internal;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.flutter.embedding.android.FlutterView;

/**
 * Flutter views found in captured screens (their content is drawn by Flutter, not views).
 */
public final class FlutterTracker {
    private final Map<Integer, WeakReference<FlutterView>> views = new ConcurrentHashMap<>();

    public final void attach(FlutterView view) {
        views.put(view.hashCode(), new WeakReference<>(view));
    }

    public final int count() {
        return views.size();
    }
}

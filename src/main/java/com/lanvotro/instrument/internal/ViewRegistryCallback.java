/*
 * Takes each visited node and, only when a registry was given and the node's weak view reference
 * still resolves to a live view, adds that view to the registry; every other node is skipped.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

/**
 * Registers the views of a root built outside a page log with the page's registry.
 */
public final class ViewRegistryCallback {
    private final ViewRegistry registry;

    public ViewRegistryCallback(ViewRegistry registry) {
        this.registry = registry;
    }

    public final void onNode(ViewNode node) {
        View view = node != null && node.viewRef != null ? node.viewRef.get() : null;
        if (registry != null && view != null) {
            registry.register(view);
        }
    }
}

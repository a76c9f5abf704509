/*
 * Picks the touched element with a ViewTraverser walk that starts from a reused view or the
 * touched view. Later checks may drop that result or replace it with a Compose hit test. The last
 * captured view is kept in a WeakReference between calls, so this resolver does not keep it
 * reachable.
 */
package com.lanvotro.instrument.internal;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import java.lang.ref.WeakReference;

/** TargetResolver resolves the target of a touch, using the view tree first and
 * a Compose hit test for Compose views.
 */
public final class TargetResolver {
    private ViewTraverser traverser;
    private HitTester hitTester;
    private ViewRegistry registry;
    private Agent agent;
    private WeakReference<View> lastView;

    public TargetResolver(ViewTraverser traverser, HitTester hitTester,
                          ViewRegistry registry, Agent agent) {
        this.traverser = traverser;
        this.hitTester = hitTester;
        this.registry = registry;
        this.agent = agent;
        lastView = new WeakReference<>(null);
    }

    public final TouchTarget resolve(View touchedView, MotionEvent motionEvent, final TouchPoint point, boolean isClickable) {
        // containsPoint fills this buffer with screen coordinates, and the traversal reuses it.
        int[] targetPointCache = new int[] {0, 0};
        // Start from the last captured view when it still contains the touch
        View touchView = lastView != null && lastView.get() != null && ViewTraverser.containsPoint(lastView.get(), point, targetPointCache)
                && StringUtils.isReusable(lastView.get())
                ? lastView.get()
                : touchedView;
        ViewTarget vt = traverser.findTarget(touchView, point, targetPointCache, isClickable);
        TouchTarget result = vt;

        View capturedView = vt.getView();
        if (capturedView != null) {
            // A registry state with enabled set makes the method return null before lastView is
            // updated.
            var state = ViewRegistry.getStates().get(capturedView.hashCode());
            if (state != null && state.enabled)
                return null;
        }

        if (capturedView != null) {
            lastView = new WeakReference<>(capturedView);
        }


        // Invalid results are returned unchanged, and callers check isValid themselves.
        if (result.isValid()) {
            if (capturedView instanceof AbsListView && point.isScroll()) {
                registry.onListScroll((AbsListView) capturedView, point.getScrollState());
                result = null;
            } else if (Compat.isSelfTracked(capturedView)) {
                result = null;
            } else if (Compat.isComposeView(capturedView)) {
                // A Compose view is replaced by the node under the touch, and this can yield null.
                result = hitTester.hitTarget(capturedView, motionEvent, point, isClickable);
            }
        }
        return result;
    }

}

/*
 * Wraps an existing View.AccessibilityDelegate so that clicks announced through accessibility can
 * be recorded as taps. Only sendAccessibilityEvent does extra work: for a click event it builds a
 * target at the centre of the host view and hands it to the EventRecorder. Every other method, and
 * that one afterwards, goes to the wrapped delegate, or to the base class behaviour when none was
 * wrapped. isAvailable reports the touch-exploration switch held in Flags.
 */
package com.lanvotro.instrument.internal;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

/**
 * Records taps made through touch exploration (a screen reader's double tap sends a click
 * event, not a touch), then hands every call to the delegate it wraps.
 */
public final class QmAccessibilityDelegate extends View.AccessibilityDelegate {
    /**
     * May be null when the view had no delegate; each override then falls back to the base class.
     */
    private final View.AccessibilityDelegate inner;
    /**
     * May be null; then nothing is recorded, but calls are still forwarded.
     */
    private final EventRecorder recorder;

    public QmAccessibilityDelegate(View.AccessibilityDelegate inner, EventRecorder recorder) {
        this.inner = inner;
        this.recorder = recorder;
    }

    public static boolean isAvailable() {
        return Flags.touchExplorationEnabled;
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
        if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED && recorder != null) {
            // getLocationOnScreen fills in the x and then the y of the view's top-left corner, in
            // screen pixels.
            int[] location = new int[2];
            host.getLocationOnScreen(location);
            // The centre is computed in floats so odd sizes keep the half pixel: a view at (100,
            // 200) sized 81 by 40 gives (140.5, 220).
            ViewTarget target = new ViewTarget(new TouchPoint(location[0] + host.getWidth() / 2f,
                    location[1] + host.getHeight() / 2f), true);
            target.setView(host);
            // Targets that fail isValid are skipped, but the event is still forwarded below.
            if (target.isValid()) {
                recorder.recordTarget(target);
            }
        }
        // Recording comes before forwarding, and every event type is forwarded, so the wrapped
        // behaviour runs as before.
        if (inner != null) {
            inner.sendAccessibilityEvent(host, eventType);
        } else {
            super.sendAccessibilityEvent(host, eventType);
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        if (inner != null) {
            inner.onInitializeAccessibilityNodeInfo(host, info);
        } else {
            super.onInitializeAccessibilityNodeInfo(host, info);
        }
    }

    @Override
    public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        if (inner != null) {
            inner.sendAccessibilityEventUnchecked(host, event);
        } else {
            super.sendAccessibilityEventUnchecked(host, event);
        }
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        return inner != null ? inner.dispatchPopulateAccessibilityEvent(host, event)
                : super.dispatchPopulateAccessibilityEvent(host, event);
    }

    @Override
    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        if (inner != null) {
            inner.onPopulateAccessibilityEvent(host, event);
        } else {
            super.onPopulateAccessibilityEvent(host, event);
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        if (inner != null) {
            inner.onInitializeAccessibilityEvent(host, event);
        } else {
            super.onInitializeAccessibilityEvent(host, event);
        }
    }

    @Override
    public void addExtraDataToAccessibilityNodeInfo(View host, AccessibilityNodeInfo info, String extraDataKey,
            Bundle arguments) {
        if (inner != null) {
            inner.addExtraDataToAccessibilityNodeInfo(host, info, extraDataKey, arguments);
        } else {
            super.addExtraDataToAccessibilityNodeInfo(host, info, extraDataKey, arguments);
        }
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        return inner != null ? inner.onRequestSendAccessibilityEvent(host, child, event)
                : super.onRequestSendAccessibilityEvent(host, child, event);
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View host) {
        // Return values come from the wrapped delegate or the base class unchanged.
        return inner != null ? inner.getAccessibilityNodeProvider(host) : super.getAccessibilityNodeProvider(host);
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        return inner != null ? inner.performAccessibilityAction(host, action, args)
                : super.performAccessibilityAction(host, action, args);
    }
}

/*
 * Wraps a view's existing accessibility delegate so that clicks sent as accessibility events are
 * recorded as taps at the view's centre. Every call is still passed on to the wrapped delegate, or
 * to the platform default when there is none.
 */
package com.lanvotro.instrument.internal;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Records taps made through touch exploration (a screen reader's double tap sends a click
 * event, not a touch), then hands every call to the delegate it wraps.
 */
public final class QmAccessibilityDelegate extends View.AccessibilityDelegate {
    /**
     * May be null, and then the superclass default handles each call.
     */
    private final View.AccessibilityDelegate inner;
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
            // The tap point is the view's centre in screen coordinates: a 200x100 view at (40,
            // 300) gives (140, 350).
            int[] location = new int[2];
            host.getLocationOnScreen(location);
            ViewTarget target = new ViewTarget(new TouchPoint(location[0] + host.getWidth() / 2f,
                    location[1] + host.getHeight() / 2f), true);
            target.setView(host);
            // Only targets that pass validation are recorded, but the event is forwarded either
            // way.
            if (target.isValid()) {
                recorder.recordTarget(target);
            }
        }
        // Forwarding happens after recording, so the wrapped delegate still receives every event
        // unchanged.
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
}

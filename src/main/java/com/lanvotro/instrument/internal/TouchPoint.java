/*
 * Follows one touch gesture from its down position. Each later event updates the last raw position
 * and latches the scroll and multi-touch flags. getScrollState then derives the direction from the
 * axis that moved most.
 */
package com.lanvotro.instrument.internal;

import android.view.MotionEvent;

/**
 * Where a touch went down, in screen pixels, and whether it became a scroll or used more fingers.
 */
public final class TouchPoint {
    /** How far a finger may move before the touch counts as a scroll. */
    static final float SLOP = 24f;

    public final float x;
    public final float y;
    private boolean scroll;
    private boolean multiTouch;
    private float lastX;
    private float lastY;

    public TouchPoint(float x, float y) {
        this.x = x;
        this.y = y;
        lastX = x;
        lastY = y;
    }

    /** Follows the gesture's later events. */
    public final void update(MotionEvent event) {
        if (event.getPointerCount() > 1) {
            multiTouch = true;
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        // Once set, the flag stays set even if the finger returns; from a start of (100, 100), a
        // move to (110, 130) gives dy 30 > 24, so the touch is a scroll.
        if (Math.abs(lastX - x) > SLOP || Math.abs(lastY - y) > SLOP) {
            scroll = true;
        }
    }

    public final boolean isScroll() {
        return scroll;
    }

    public final boolean isMultiTouch() {
        return multiTouch;
    }

    /** 1 scrolled down/right, -1 up/left, 0 no scroll. */
    public final int getScrollState() {
        if (!scroll) {
            return 0;
        }
        float dy = lastY - y;
        float dx = lastX - x;
        // The axis with the larger movement decides; in the example above dy 30 beats dx 10, and a
        // positive d gives -1.
        float d = Math.abs(dy) >= Math.abs(dx) ? dy : dx;
        return d < 0 ? 1 : -1;
    }
}

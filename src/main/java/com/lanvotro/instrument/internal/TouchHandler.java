/*
 * Holds the per-view touch flags (active, clicked, focused); the outer class is never
 * instantiated.
 */
package com.lanvotro.instrument.internal;

/**
 * Touch handling state shared with view states.
 */
public final class TouchHandler {

    /** The interaction flags a touch left on a view. */
    public static final class TouchState {
        public boolean active;
        public boolean clicked;
        public boolean focused;
    }

    private TouchHandler() {
    }
}

/*
 * Adds public width and height fields, in pixels, to a listener state.
 */
package com.lanvotro.instrument.internal;

/**
 * The measured size of a Compose node, in pixels.
 */
public abstract class ComposeState extends Listener {
    public int width;
    public int height;
}

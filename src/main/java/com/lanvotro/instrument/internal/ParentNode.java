/*
 * Holds the listener of the parent that a state was attached under.
 */
package com.lanvotro.instrument.internal;

/**
 * The parent a state was attached under.
 */
public final class ParentNode {
    public final Listener listener;

    public ParentNode(Listener listener) {
        this.listener = listener;
    }
}

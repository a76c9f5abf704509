/*
 * Decides whether a tapped view is registered: only Compose views, and only while the agent has
 * Compose enabled.
 */
package com.lanvotro.instrument.internal;

/**
 * Compose helpers for tap handling.
 */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** A tapped Compose view is registered so its nodes are followed. */
    public static boolean shouldRegister(Object view) {
        return Compat.isComposeView(view) && Agent.getInstance().isComposeEnabled();
    }
}

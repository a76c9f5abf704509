/*
 * Static pass-through that hands interaction flags straight to the item; it keeps no state of its
 * own and cannot be instantiated.
 */
package com.lanvotro.instrument.internal;

/**
 * Follows the interaction flags of states that ask for it.
 */
public final class InteractionTracker {

    /** A state whose flag changes are followed. */
    public interface Item {
        void onInteraction(boolean active, boolean clicked, boolean focused);
    }

    private InteractionTracker() {
    }

    public static void onFlagsChanged(Item item, boolean active, boolean clicked, boolean focused) {
        item.onInteraction(active, clicked, focused);
    }
}

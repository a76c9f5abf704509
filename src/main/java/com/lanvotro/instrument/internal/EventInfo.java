/*
 * Names a view by its content description for tap events; the name is null when the view or its
 * description is missing.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

/**
 * What names a view for tap events when it has no text or id name: its content description.
 */
public final class EventInfo {
    private final String name;

    private EventInfo(String name) {
        this.name = name;
    }

    public static EventInfo of(View view) {
        CharSequence description = view != null ? view.getContentDescription() : null;
        return new EventInfo(description != null ? description.toString() : null);
    }

    public final String getName() {
        return name;
    }
}

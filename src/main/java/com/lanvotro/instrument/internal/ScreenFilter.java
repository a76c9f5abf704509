/*
 * Holds two independent screen lists: exact names excluded from capture, and regex patterns for
 * screens to mask. Both use copy-on-write collections, so reads from any thread need no locking
 * and each iteration sees a snapshot.
 */
package com.lanvotro.instrument.internal;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Pattern;

/**
 * Screens left out of capture (by name) and screens whose pages are sent fully masked (by regex).
 */
public final class ScreenFilter {
    private final Set<String> excluded = new CopyOnWriteArraySet<>();
    private final List<Pattern> masked = new CopyOnWriteArrayList<>();

    public final void excludeScreens(String... names) {
        if (names != null) {
            for (String name : names) {
                // The names are kept in a set, so excluding the same name twice keeps one entry,
                // and a single includeScreens call undoes it.
                excluded.add(name);
            }
        }
    }

    public final void includeScreens(String... names) {
        if (names != null) {
            for (String name : names) {
                excluded.remove(name);
            }
        }
    }

    public final void addMaskedScreen(String regex) {
        // The pattern is compiled once here; an invalid regex throws PatternSyntaxException to the
        // caller.
        masked.add(Pattern.compile(regex));
    }

    public final boolean isExcluded(String screen) {
        // Uses an exact, case-sensitive name match.
        return screen != null && excluded.contains(screen);
    }

    public final boolean isMasked(String screen) {
        if (screen == null) {
            return false;
        }
        for (Pattern pattern : masked) {
            // Uses find, not matches, so a pattern can match anywhere in the name: "Pay" masks
            // "CheckoutPaymentScreen". Anchor the pattern with ^ and $ to match whole names.
            if (pattern.matcher(screen).find()) {
                return true;
            }
        }
        return false;
    }

    /** Applies a change of the capture switch: capture pauses while it is off. */
    public final void refresh(String screen) {
        // Pauses capture when it is disabled and unpauses it when it is enabled.
        Connectivity.setPaused(!Connectivity.isCaptureEnabled());
    }
}

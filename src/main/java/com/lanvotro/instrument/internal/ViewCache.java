/*
 * Remembers view hashes in a synchronized set. Membership is keyed by int hash, so any view
 * reporting the same hash counts as present, and entries are never removed.
 */
package com.lanvotro.instrument.internal;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Hashes of views found to be password fields, so their text stays masked for the session even
 * when a later state of the same view no longer shows it.
 */
public final class ViewCache {
    private final Set<Integer> hashes = Collections.synchronizedSet(new HashSet<>());

    public final boolean contains(int hash) {
        return hashes.contains(hash);
    }

    public final void add(int hash) {
        hashes.add(hash);
    }
}

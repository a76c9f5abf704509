/*
 * Records a node's hash and the error that stopped the page from writing it.
 */
package com.lanvotro.instrument.internal;

/**
 * A node a page could not write, and why.
 */
public final class TreeEntry {
    public final int hash;
    public final String error;

    public TreeEntry(int hash, String error) {
        this.hash = hash;
        this.error = error;
    }
}

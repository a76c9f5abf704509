/*
 * Immutable value holding a list item's extent, adapter position and the column and row counts of
 * its list; the constructor stores the values as given, with no checks.
 */
package com.lanvotro.instrument.internal;

/**
 * Where a list item sits in its list: its extent (size plus offset), adapter position and the
 * list's grid shape.
 */
public final class LayoutInfo {
    public final int width;
    public final int height;
    public final int position;
    public final int columns;
    public final int rows;

    public LayoutInfo(int width, int height, int position, int columns, int rows) {
        this.width = width;
        this.height = height;
        this.position = position;
        this.columns = columns;
        this.rows = rows;
    }
}

/*
 * Function that maps a captured string to its rewritten form.
 */
package com.lanvotro.instrument.internal;

/**
 * Rewrites a captured string, e.g. to mask it.
 */
public interface StringTransform {
    String apply(String value);
}

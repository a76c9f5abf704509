/*
 * Stores an element's captured image source and returns it as the label.
 */
package com.lanvotro.instrument.internal;

/**
 * An element's image: the source it was captured as.
 */
public class ElementData extends Listener {
    public String source;

    @Override
    public String getLabel() {
        return source;
    }
}

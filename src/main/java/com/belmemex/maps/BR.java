/*
 * Holds the binding-variable ids that the layout bindings in this package use.
 */
package com.belmemex.maps;

public class BR {
    public static final int _all = 0;
    public static final int poi = 1;
}

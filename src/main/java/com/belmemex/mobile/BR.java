/*
 * Holds the int keys 0 and 1 that data binding uses to name bindable properties.
 */
package com.belmemex.mobile;

public class BR {
  public static final int _all = 0;

  public static final int poi = 1;
}

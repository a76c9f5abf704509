/*
 * Creates POICatalogMapper instances with no dependencies. Every create call returns one shared
 * factory, and get constructs a separate mapper each time.
 */
package com.belmemex.mobile.data.mapper.maps;

import dagger.internal.Factory;

public final class POICatalogMapper_Factory implements Factory<POICatalogMapper> {
  @Override
  public POICatalogMapper get() {
    return newInstance();
  }

  public static POICatalogMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static POICatalogMapper newInstance() {
    return new POICatalogMapper();
  }

  /**
   * The single factory comes into being only when this holder class is first initialized.
   */
  private static final class InstanceHolder {
    private static final POICatalogMapper_Factory INSTANCE = new POICatalogMapper_Factory();
  }
}

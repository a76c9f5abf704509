/*
 * Supplies POICatalogResponseMapper objects through Dagger's Factory interface, using a single
 * shared factory because the mapper needs no constructor arguments.
 */
package com.belmemex.mobile.data.mapper.maps.cache;

import dagger.internal.Factory;

public final class POICatalogResponseMapper_Factory implements Factory<POICatalogResponseMapper> {
  @Override
  public POICatalogResponseMapper get() {
    return newInstance();
  }

  public static POICatalogResponseMapper_Factory create() {
    // The JVM initializes the holder class only when INSTANCE is first read, so the factory object
    // is created on the first call to create().
    return InstanceHolder.INSTANCE;
  }

  public static POICatalogResponseMapper newInstance() {
    return new POICatalogResponseMapper();
  }

  private static final class InstanceHolder {
    private static final POICatalogResponseMapper_Factory INSTANCE = new POICatalogResponseMapper_Factory();
  }
}

/*
 * Creates ParkCatalogEntityMapper instances, which take no constructor arguments. A single shared
 * factory object answers every create call, and each get returns a new mapper.
 */
package com.belmemex.mobile.data.mapper.ecomm;

import dagger.internal.Factory;

public final class ParkCatalogEntityMapper_Factory implements Factory<ParkCatalogEntityMapper> {
  @Override
  public ParkCatalogEntityMapper get() {
    return newInstance();
  }

  public static ParkCatalogEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ParkCatalogEntityMapper newInstance() {
    return new ParkCatalogEntityMapper();
  }

  /**
   * Loading this holder class on first use is what creates the single factory, once.
   */
  private static final class InstanceHolder {
    private static final ParkCatalogEntityMapper_Factory INSTANCE = new ParkCatalogEntityMapper_Factory();
  }
}

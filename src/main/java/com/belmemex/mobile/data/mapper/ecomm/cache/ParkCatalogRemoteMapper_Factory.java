/*
 * Creates ParkCatalogRemoteMapper instances, which need no arguments. All create calls share one
 * factory object, and each get returns a separate mapper.
 */
package com.belmemex.mobile.data.mapper.ecomm.cache;

import dagger.internal.Factory;

public final class ParkCatalogRemoteMapper_Factory implements Factory<ParkCatalogRemoteMapper> {
  @Override
  public ParkCatalogRemoteMapper get() {
    return newInstance();
  }

  public static ParkCatalogRemoteMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ParkCatalogRemoteMapper newInstance() {
    return new ParkCatalogRemoteMapper();
  }

  /**
   * Class initialization of this holder builds the single factory lazily and only once.
   */
  private static final class InstanceHolder {
    private static final ParkCatalogRemoteMapper_Factory INSTANCE = new ParkCatalogRemoteMapper_Factory();
  }
}

/*
 * Supplies ParkResponseMapper objects through Dagger's Factory interface, using one shared factory
 * since the mapper takes no arguments.
 */
package com.belmemex.mobile.data.mapper.park.cache;

import dagger.internal.Factory;

public final class ParkResponseMapper_Factory implements Factory<ParkResponseMapper> {
  @Override
  public ParkResponseMapper get() {
    // Returns a new mapper on each call.
    return newInstance();
  }

  public static ParkResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ParkResponseMapper newInstance() {
    return new ParkResponseMapper();
  }

  private static final class InstanceHolder {
    private static final ParkResponseMapper_Factory INSTANCE = new ParkResponseMapper_Factory();
  }
}

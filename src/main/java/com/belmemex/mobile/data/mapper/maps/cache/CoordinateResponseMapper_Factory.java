/*
 * Supplies CoordinateResponseMapper objects through Dagger's Factory interface. The mapper takes
 * no constructor arguments, so one shared factory object serves every request.
 */
package com.belmemex.mobile.data.mapper.maps.cache;

import dagger.internal.Factory;

public final class CoordinateResponseMapper_Factory implements Factory<CoordinateResponseMapper> {
  @Override
  public CoordinateResponseMapper get() {
    // Each call builds a fresh mapper, and nothing is cached here.
    return newInstance();
  }

  public static CoordinateResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoordinateResponseMapper newInstance() {
    return new CoordinateResponseMapper();
  }

  private static final class InstanceHolder {
    private static final CoordinateResponseMapper_Factory INSTANCE = new CoordinateResponseMapper_Factory();
  }
}

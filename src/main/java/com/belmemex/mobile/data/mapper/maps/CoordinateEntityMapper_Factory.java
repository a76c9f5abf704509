/*
 * Builds CoordinateEntityMapper instances, which need no dependencies. One shared factory serves
 * all create calls, and each get returns a new mapper.
 */
package com.belmemex.mobile.data.mapper.maps;

import dagger.internal.Factory;

public final class CoordinateEntityMapper_Factory implements Factory<CoordinateEntityMapper> {
  @Override
  public CoordinateEntityMapper get() {
    return newInstance();
  }

  public static CoordinateEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoordinateEntityMapper newInstance() {
    return new CoordinateEntityMapper();
  }

  /**
   * Loading the holder class lazily builds the single factory on first use.
   */
  private static final class InstanceHolder {
    private static final CoordinateEntityMapper_Factory INSTANCE = new CoordinateEntityMapper_Factory();
  }
}

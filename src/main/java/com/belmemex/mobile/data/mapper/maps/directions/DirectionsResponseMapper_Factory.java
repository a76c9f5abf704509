/*
 * Supplies DirectionsResponseMapper objects to Dagger. The mapper takes no arguments, so create()
 * hands back one shared factory instead of allocating a new one for each binding.
 */
package com.belmemex.mobile.data.mapper.maps.directions;

import dagger.internal.Factory;

public final class DirectionsResponseMapper_Factory implements Factory<DirectionsResponseMapper> {
  @Override
  public DirectionsResponseMapper get() {
    return newInstance();
  }

  public static DirectionsResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * This static entry point bypasses the factory and returns a new mapper on every call.
   */
  public static DirectionsResponseMapper newInstance() {
    return new DirectionsResponseMapper();
  }

  private static final class InstanceHolder {
    private static final DirectionsResponseMapper_Factory INSTANCE = new DirectionsResponseMapper_Factory();
  }
}

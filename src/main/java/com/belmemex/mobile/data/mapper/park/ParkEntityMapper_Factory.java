/*
 * Hands Dagger ParkEntityMapper objects from a single shared factory that needs no arguments.
 */
package com.belmemex.mobile.data.mapper.park;

import dagger.internal.Factory;

public final class ParkEntityMapper_Factory implements Factory<ParkEntityMapper> {
  @Override
  public ParkEntityMapper get() {
    return newInstance();
  }

  public static ParkEntityMapper_Factory create() {
    // Every call returns the same factory object, which is held by the nested holder class.
    return InstanceHolder.INSTANCE;
  }

  public static ParkEntityMapper newInstance() {
    return new ParkEntityMapper();
  }

  private static final class InstanceHolder {
    private static final ParkEntityMapper_Factory INSTANCE = new ParkEntityMapper_Factory();
  }
}

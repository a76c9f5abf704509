/*
 * Hands out GetCurrentDateInZone objects, which take no constructor arguments, so create() returns
 * one shared factory instead of a new one.
 */
package com.belmemex.mobile.domain.interactor.parks.time;

import dagger.internal.Factory;

public final class GetCurrentDateInZone_Factory implements Factory<GetCurrentDateInZone> {
  @Override
  public GetCurrentDateInZone get() {
    // Only the factory is shared, and each get() still builds a fresh GetCurrentDateInZone.
    return newInstance();
  }

  public static GetCurrentDateInZone_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetCurrentDateInZone newInstance() {
    return new GetCurrentDateInZone();
  }

  /**
   * The holder class is initialized on its first use, so INSTANCE is created lazily, and class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final GetCurrentDateInZone_Factory INSTANCE = new GetCurrentDateInZone_Factory();
  }
}

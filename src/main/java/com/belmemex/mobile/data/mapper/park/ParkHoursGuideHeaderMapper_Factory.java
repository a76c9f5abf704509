/*
 * Gives Dagger a way to create ParkHoursGuideHeaderMapper objects. The mapper has no dependencies,
 * so the factory itself is one shared object.
 */
package com.belmemex.mobile.data.mapper.park;

import dagger.internal.Factory;

public final class ParkHoursGuideHeaderMapper_Factory implements Factory<ParkHoursGuideHeaderMapper> {
  @Override
  public ParkHoursGuideHeaderMapper get() {
    // Delegates to newInstance, so get() and the static path build the mapper the same way.
    return newInstance();
  }

  public static ParkHoursGuideHeaderMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ParkHoursGuideHeaderMapper newInstance() {
    return new ParkHoursGuideHeaderMapper();
  }

  private static final class InstanceHolder {
    private static final ParkHoursGuideHeaderMapper_Factory INSTANCE = new ParkHoursGuideHeaderMapper_Factory();
  }
}

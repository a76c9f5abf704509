/*
 * Supplies RestaurantHoursRemoteMapper objects to Dagger from one shared factory, since the
 * mapper's constructor takes no arguments.
 */
package com.belmemex.mobile.data.mapper.poi;

import dagger.internal.Factory;

public final class RestaurantHoursRemoteMapper_Factory implements Factory<RestaurantHoursRemoteMapper> {
  @Override
  public RestaurantHoursRemoteMapper get() {
    return newInstance();
  }

  public static RestaurantHoursRemoteMapper_Factory create() {
    // Returns the same factory object on every call. The holder class is initialized on first
    // access.
    return InstanceHolder.INSTANCE;
  }

  public static RestaurantHoursRemoteMapper newInstance() {
    return new RestaurantHoursRemoteMapper();
  }

  private static final class InstanceHolder {
    private static final RestaurantHoursRemoteMapper_Factory INSTANCE = new RestaurantHoursRemoteMapper_Factory();
  }
}

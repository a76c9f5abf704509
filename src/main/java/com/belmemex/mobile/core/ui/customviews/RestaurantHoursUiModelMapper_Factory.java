/*
 * Supplies RestaurantHoursUiModelMapper objects to Dagger: get delegates to newInstance, which
 * builds a new mapper on each call, while create always hands back one shared factory.
 */
package com.belmemex.mobile.core.ui.customviews;

import dagger.internal.Factory;

public final class RestaurantHoursUiModelMapper_Factory implements Factory<RestaurantHoursUiModelMapper> {
  @Override
  public RestaurantHoursUiModelMapper get() {
    return newInstance();
  }

  public static RestaurantHoursUiModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestaurantHoursUiModelMapper newInstance() {
    return new RestaurantHoursUiModelMapper();
  }

  /**
   * The holder delays building the shared factory until create first reads it, and the JVM's class
   * initialization makes that a one-time setup.
   */
  private static final class InstanceHolder {
    private static final RestaurantHoursUiModelMapper_Factory INSTANCE = new RestaurantHoursUiModelMapper_Factory();
  }
}

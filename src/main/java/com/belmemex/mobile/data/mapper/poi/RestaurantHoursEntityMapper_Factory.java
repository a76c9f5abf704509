/*
 * Creates RestaurantHoursEntityMapper objects for Dagger, each constructed with an SWLogger from
 * the stored provider.
 */
package com.belmemex.mobile.data.mapper.poi;

import com.belmemex.mobile.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantHoursEntityMapper_Factory implements Factory<RestaurantHoursEntityMapper> {
  private final Provider<SWLogger> swLoggerProvider;

  public RestaurantHoursEntityMapper_Factory(Provider<SWLogger> swLoggerProvider) {
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public RestaurantHoursEntityMapper get() {
    // The logger provider is consulted on every call, so whether mappers share a logger follows
    // from what that provider returns.
    return newInstance(swLoggerProvider.get());
  }

  public static RestaurantHoursEntityMapper_Factory create(Provider<SWLogger> swLoggerProvider) {
    return new RestaurantHoursEntityMapper_Factory(swLoggerProvider);
  }

  public static RestaurantHoursEntityMapper newInstance(SWLogger swLogger) {
    return new RestaurantHoursEntityMapper(swLogger);
  }
}

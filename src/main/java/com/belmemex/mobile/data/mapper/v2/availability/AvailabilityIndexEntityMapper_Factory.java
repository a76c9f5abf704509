/*
 * Supplies AvailabilityIndexEntityMapper objects to Dagger. Each get() reads an SWLogger from the
 * stored provider and passes it through newInstance to the mapper constructor, so each call
 * returns a new mapper.
 */
package com.belmemex.mobile.data.mapper.v2.availability;

import com.belmemex.mobile.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailabilityIndexEntityMapper_Factory implements Factory<AvailabilityIndexEntityMapper> {
  private final Provider<SWLogger> swLoggerProvider;

  public AvailabilityIndexEntityMapper_Factory(Provider<SWLogger> swLoggerProvider) {
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public AvailabilityIndexEntityMapper get() {
    return newInstance(swLoggerProvider.get());
  }

  /**
   * Only stores the provider; the logger is first requested when get() is called.
   */
  public static AvailabilityIndexEntityMapper_Factory create(Provider<SWLogger> swLoggerProvider) {
    return new AvailabilityIndexEntityMapper_Factory(swLoggerProvider);
  }

  public static AvailabilityIndexEntityMapper newInstance(SWLogger swLogger) {
    return new AvailabilityIndexEntityMapper(swLogger);
  }
}

/*
 * Supplies AvailabilityIndexRemoteMapper objects to Dagger. Each get() fetches an SWLogger from
 * its provider at that moment and builds a separate mapper around it through newInstance.
 */
package com.belmemex.mobile.data.mapper.v2.availability;

import com.belmemex.mobile.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailabilityIndexRemoteMapper_Factory implements Factory<AvailabilityIndexRemoteMapper> {
  private final Provider<SWLogger> swLoggerProvider;

  public AvailabilityIndexRemoteMapper_Factory(Provider<SWLogger> swLoggerProvider) {
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public AvailabilityIndexRemoteMapper get() {
    return newInstance(swLoggerProvider.get());
  }

  public static AvailabilityIndexRemoteMapper_Factory create(Provider<SWLogger> swLoggerProvider) {
    return new AvailabilityIndexRemoteMapper_Factory(swLoggerProvider);
  }

  /**
   * Gives callers that already hold a logger a direct way to construct the mapper, bypassing the
   * provider.
   */
  public static AvailabilityIndexRemoteMapper newInstance(SWLogger swLogger) {
    return new AvailabilityIndexRemoteMapper(swLogger);
  }
}

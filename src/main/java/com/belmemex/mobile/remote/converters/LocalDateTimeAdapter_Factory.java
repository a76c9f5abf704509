/*
 * Creates a LocalDateTimeAdapter for each get() call, passing it the SWLogger resolved from the
 * provider at that moment.
 */
package com.belmemex.mobile.remote.converters;

import com.belmemex.mobile.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalDateTimeAdapter_Factory implements Factory<LocalDateTimeAdapter> {
  private final Provider<SWLogger> swLoggerProvider;

  public LocalDateTimeAdapter_Factory(Provider<SWLogger> swLoggerProvider) {
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public LocalDateTimeAdapter get() {
    return newInstance(swLoggerProvider.get());
  }

  public static LocalDateTimeAdapter_Factory create(Provider<SWLogger> swLoggerProvider) {
    return new LocalDateTimeAdapter_Factory(swLoggerProvider);
  }

  /**
   * Builds the adapter directly from an SWLogger the caller already holds, without a provider.
   */
  public static LocalDateTimeAdapter newInstance(SWLogger swLogger) {
    return new LocalDateTimeAdapter(swLogger);
  }
}

/*
 * Supplies ScheduleItemEntityMapper objects to Dagger. Each get() takes the current SWLogger from
 * the stored provider and passes it through newInstance to the constructor, returning a new mapper
 * each time.
 */
package com.belmemex.mobile.data.mapper.v2.schedule;

import com.belmemex.mobile.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleItemEntityMapper_Factory implements Factory<ScheduleItemEntityMapper> {
  /**
   * Kept as a provider rather than a logger, so resolution waits until get().
   */
  private final Provider<SWLogger> swLoggerProvider;

  public ScheduleItemEntityMapper_Factory(Provider<SWLogger> swLoggerProvider) {
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public ScheduleItemEntityMapper get() {
    return newInstance(swLoggerProvider.get());
  }

  /**
   * Does not touch the provider; nothing is resolved until get().
   */
  public static ScheduleItemEntityMapper_Factory create(Provider<SWLogger> swLoggerProvider) {
    return new ScheduleItemEntityMapper_Factory(swLoggerProvider);
  }

  public static ScheduleItemEntityMapper newInstance(SWLogger swLogger) {
    return new ScheduleItemEntityMapper(swLogger);
  }
}

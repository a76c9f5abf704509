/*
 * Supplies ScheduleItemRemoteMapper objects to Dagger. Each get() resolves an SWLogger from the
 * stored provider and builds a distinct mapper with it via newInstance.
 */
package com.belmemex.mobile.data.mapper.v2.schedule;

import com.belmemex.mobile.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleItemRemoteMapper_Factory implements Factory<ScheduleItemRemoteMapper> {
  private final Provider<SWLogger> swLoggerProvider;

  public ScheduleItemRemoteMapper_Factory(Provider<SWLogger> swLoggerProvider) {
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public ScheduleItemRemoteMapper get() {
    return newInstance(swLoggerProvider.get());
  }

  public static ScheduleItemRemoteMapper_Factory create(Provider<SWLogger> swLoggerProvider) {
    return new ScheduleItemRemoteMapper_Factory(swLoggerProvider);
  }

  public static ScheduleItemRemoteMapper newInstance(SWLogger swLogger) {
    return new ScheduleItemRemoteMapper(swLogger);
  }
}

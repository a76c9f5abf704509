/*
 * Fills the swLogger field of an EventDateTimesActivity from a Provider. injectMembers asks the
 * provider for a logger on each call and hands it to the static injectSwLogger, which writes the
 * field directly.
 */
package com.belmemex.mobile.guide.event;

import com.belmemex.mobile.reporting.SWLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDateTimesActivity_MembersInjector implements MembersInjector<EventDateTimesActivity> {
  private final Provider<SWLogger> swLoggerProvider;

  public EventDateTimesActivity_MembersInjector(Provider<SWLogger> swLoggerProvider) {
    this.swLoggerProvider = swLoggerProvider;
  }

  public static MembersInjector<EventDateTimesActivity> create(
      Provider<SWLogger> swLoggerProvider) {
    return new EventDateTimesActivity_MembersInjector(swLoggerProvider);
  }

  @Override
  public void injectMembers(EventDateTimesActivity instance) {
    injectSwLogger(instance, swLoggerProvider.get());
  }

  /**
   * Assigns the field directly, so swLogger must stay visible within this package.
   */
  public static void injectSwLogger(EventDateTimesActivity instance, SWLogger swLogger) {
    instance.swLogger = swLogger;
  }
}

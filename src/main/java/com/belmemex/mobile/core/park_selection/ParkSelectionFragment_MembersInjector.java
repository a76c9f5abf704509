/*
 * Injects a SWLogger into ParkSelectionFragment's swLogger field, taking the logger from a
 * provider stored at construction.
 */
package com.belmemex.mobile.core.park_selection;

import com.belmemex.mobile.reporting.SWLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkSelectionFragment_MembersInjector implements MembersInjector<ParkSelectionFragment> {
  private final Provider<SWLogger> swLoggerProvider;

  public ParkSelectionFragment_MembersInjector(Provider<SWLogger> swLoggerProvider) {
    this.swLoggerProvider = swLoggerProvider;
  }

  public static MembersInjector<ParkSelectionFragment> create(Provider<SWLogger> swLoggerProvider) {
    return new ParkSelectionFragment_MembersInjector(swLoggerProvider);
  }

  @Override
  public void injectMembers(ParkSelectionFragment instance) {
    // Calls the provider on every injection, so whether fragments share one logger depends on how
    // that provider is scoped.
    injectSwLogger(instance, swLoggerProvider.get());
  }

  public static void injectSwLogger(ParkSelectionFragment instance, SWLogger swLogger) {
    // Writes the field directly, so swLogger must stay visible to this package.
    instance.swLogger = swLogger;
  }
}

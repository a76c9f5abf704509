/*
 * Supplies AnalyticsSender objects to Dagger. On each get() it pulls a GetUniqueUserId and an
 * SWLogger from the stored providers and hands them to newInstance, which runs the sender's
 * constructor. create and the public constructor do the same wrapping, and newInstance can be
 * called directly with ready dependencies.
 */
package com.belmemex.mobile.analytics;

import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId;
import com.belmemex.mobile.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnalyticsSender_Factory implements Factory<AnalyticsSender> {
  private final Provider<GetUniqueUserId> getUniqueUserIdProvider;

  private final Provider<SWLogger> swLoggerProvider;

  public AnalyticsSender_Factory(Provider<GetUniqueUserId> getUniqueUserIdProvider,
      Provider<SWLogger> swLoggerProvider) {
    this.getUniqueUserIdProvider = getUniqueUserIdProvider;
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public AnalyticsSender get() {
    // Nothing is cached here: two get() calls return two distinct senders.
    return newInstance(getUniqueUserIdProvider.get(), swLoggerProvider.get());
  }

  public static AnalyticsSender_Factory create(Provider<GetUniqueUserId> getUniqueUserIdProvider,
      Provider<SWLogger> swLoggerProvider) {
    return new AnalyticsSender_Factory(getUniqueUserIdProvider, swLoggerProvider);
  }

  public static AnalyticsSender newInstance(GetUniqueUserId getUniqueUserId, SWLogger swLogger) {
    return new AnalyticsSender(getUniqueUserId, swLogger);
  }
}

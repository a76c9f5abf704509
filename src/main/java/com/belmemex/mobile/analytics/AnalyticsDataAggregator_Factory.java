/*
 * Builds AnalyticsDataAggregator instances for Dagger. The constructor stores three providers, and
 * on every call get() pulls one context, one GetParkForLocation and one SWLogger from them and
 * passes them to newInstance, which calls the aggregator's constructor. create wraps the providers
 * the same way the constructor does. newInstance lets callers that already hold the three
 * dependencies build an aggregator without any providers.
 */
package com.belmemex.mobile.analytics;

import android.content.Context;

import com.belmemex.mobile.domain.interactor.parks.GetParkForLocation;
import com.belmemex.mobile.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnalyticsDataAggregator_Factory implements Factory<AnalyticsDataAggregator> {
  private final Provider<Context> contextProvider;

  private final Provider<GetParkForLocation> getParkForLocationProvider;

  private final Provider<SWLogger> swLoggerProvider;

  public AnalyticsDataAggregator_Factory(Provider<Context> contextProvider,
      Provider<GetParkForLocation> getParkForLocationProvider,
      Provider<SWLogger> swLoggerProvider) {
    this.contextProvider = contextProvider;
    this.getParkForLocationProvider = getParkForLocationProvider;
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public AnalyticsDataAggregator get() {
    // Each call asks every provider afresh, so whether dependencies are shared between aggregators
    // depends on how those providers are scoped, not on this factory.
    return newInstance(contextProvider.get(), getParkForLocationProvider.get(), swLoggerProvider.get());
  }

  public static AnalyticsDataAggregator_Factory create(Provider<Context> contextProvider,
      Provider<GetParkForLocation> getParkForLocationProvider,
      Provider<SWLogger> swLoggerProvider) {
    return new AnalyticsDataAggregator_Factory(contextProvider, getParkForLocationProvider, swLoggerProvider);
  }

  public static AnalyticsDataAggregator newInstance(Context context,
      GetParkForLocation getParkForLocation, SWLogger swLogger) {
    return new AnalyticsDataAggregator(context, getParkForLocation, swLogger);
  }
}

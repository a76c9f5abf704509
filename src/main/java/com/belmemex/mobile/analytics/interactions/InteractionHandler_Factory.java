/*
 * Builds InteractionHandler objects for Dagger from a context, shared preferences and an SWLogger.
 * The context and logger are fetched on each get(). The SharedPreferences provider is instead
 * wrapped in a dagger Lazy, so the handler receives a deferred handle and the preferences are only
 * obtained when it first asks for them.
 */
package com.belmemex.mobile.analytics.interactions;

import android.content.Context;
import android.content.SharedPreferences;

import com.belmemex.mobile.reporting.SWLogger;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InteractionHandler_Factory implements Factory<InteractionHandler> {
  private final Provider<Context> appContextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SWLogger> swLoggerProvider;

  public InteractionHandler_Factory(Provider<Context> appContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SWLogger> swLoggerProvider) {
    this.appContextProvider = appContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public InteractionHandler get() {
    // DoubleCheck.lazy makes the wrapper fetch from sharedPreferencesProvider at most once and
    // reuse that value. A new wrapper is made on every get(), so this caching applies per handler,
    // not across handlers.
    return newInstance(appContextProvider.get(), DoubleCheck.lazy(sharedPreferencesProvider), swLoggerProvider.get());
  }

  public static InteractionHandler_Factory create(Provider<Context> appContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SWLogger> swLoggerProvider) {
    return new InteractionHandler_Factory(appContextProvider, sharedPreferencesProvider, swLoggerProvider);
  }

  public static InteractionHandler newInstance(Context appContext,
      Lazy<SharedPreferences> sharedPreferences, SWLogger swLogger) {
    return new InteractionHandler(appContext, sharedPreferences, swLogger);
  }
}

/*
 * Dagger factory that builds the logger from an application Context. get() asks the provider for a
 * Context on every call and passes it to newInstance, so each call returns a new logger, while
 * create only wraps the provider.
 */
package com.belmemex.mobile.reporting;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatadogSWLogger_Factory implements Factory<DatadogSWLogger> {
  private final Provider<Context> appContextProvider;

  public DatadogSWLogger_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DatadogSWLogger get() {
    return newInstance(appContextProvider.get());
  }

  public static DatadogSWLogger_Factory create(Provider<Context> appContextProvider) {
    return new DatadogSWLogger_Factory(appContextProvider);
  }

  public static DatadogSWLogger newInstance(Context appContext) {
    return new DatadogSWLogger(appContext);
  }
}

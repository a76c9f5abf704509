/*
 * Provides a DatadogSWLogger by passing a Context from its provider to
 * ApplicationModule.Companion.provideDatadogLogger. get looks up the Context on every call and
 * builds the logger through the static method, which rejects a null result. Whether one logger is
 * shared depends on the binding's scope, not on this class.
 */
package com.belmemex.mobile.injection;

import android.content.Context;

import com.belmemex.mobile.reporting.DatadogSWLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_Companion_ProvideDatadogLoggerFactory implements Factory<DatadogSWLogger> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_Companion_ProvideDatadogLoggerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DatadogSWLogger get() {
    return provideDatadogLogger(contextProvider.get());
  }

  public static ApplicationModule_Companion_ProvideDatadogLoggerFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_Companion_ProvideDatadogLoggerFactory(contextProvider);
  }

  /**
   * Static form lets a component pass an already-resolved Context. A null return from the module
   * method raises an exception here instead of reaching the injection site.
   */
  public static DatadogSWLogger provideDatadogLogger(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideDatadogLogger(context));
  }
}

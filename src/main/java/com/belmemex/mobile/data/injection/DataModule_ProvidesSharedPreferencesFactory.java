/*
 * Dagger factory that yields SharedPreferences by passing a Context from contextProvider to
 * DataModule.providesSharedPreferences. The context is fetched on every get, not when the factory
 * is built. The static method lets the component call the module without a factory instance.
 */
package com.belmemex.mobile.data.injection;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The default SharedPreferences of the application context.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public DataModule_ProvidesSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesSharedPreferences(contextProvider.get());
  }

  public static DataModule_ProvidesSharedPreferencesFactory create(Provider<Context> contextProvider) {
    return new DataModule_ProvidesSharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences providesSharedPreferences(Context context) {
    // Throws NullPointerException if the module returns null, since this binding is not nullable.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providesSharedPreferences(context));
  }
}

/*
 * Supplies DefaultUserRepository for Dagger injection. Its shared preferences arrive as a Lazy, so
 * the preferences provider is consulted only when the repository first reads them.
 */
package com.belmemex.mobile.data.repository.analytics;

import android.content.SharedPreferences;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultUserRepository_Factory implements Factory<DefaultUserRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DefaultUserRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DefaultUserRepository get() {
    // DoubleCheck.lazy calls the provider at most once per Lazy and caches the result in a
    // thread-safe way. Each get() creates a new Lazy.
    return newInstance(DoubleCheck.lazy(sharedPreferencesProvider));
  }

  public static DefaultUserRepository_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DefaultUserRepository_Factory(sharedPreferencesProvider);
  }

  public static DefaultUserRepository newInstance(Lazy<SharedPreferences> sharedPreferences) {
    return new DefaultUserRepository(sharedPreferences);
  }
}

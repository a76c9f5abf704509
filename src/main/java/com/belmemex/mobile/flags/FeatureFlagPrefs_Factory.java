/*
 * Creates FeatureFlagPrefs around SharedPreferences without opening them up front. get wraps the
 * provider with DoubleCheck.lazy and passes the resulting Lazy to newInstance.
 */
package com.belmemex.mobile.flags;

import android.content.SharedPreferences;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlagPrefs_Factory implements Factory<FeatureFlagPrefs> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public FeatureFlagPrefs_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public FeatureFlagPrefs get() {
    // DoubleCheck.lazy defers the first provider call until the Lazy is used, and then returns
    // that same SharedPreferences on every later access.
    return newInstance(DoubleCheck.lazy(sharedPreferencesProvider));
  }

  public static FeatureFlagPrefs_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new FeatureFlagPrefs_Factory(sharedPreferencesProvider);
  }

  public static FeatureFlagPrefs newInstance(Lazy<SharedPreferences> sharedPreferences) {
    return new FeatureFlagPrefs(sharedPreferences);
  }
}

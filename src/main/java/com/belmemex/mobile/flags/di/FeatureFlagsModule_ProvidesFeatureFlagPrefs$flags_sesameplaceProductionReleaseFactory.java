/*
 * Supplies FeatureFlagPrefs through a provides method on the FeatureFlagsModule singleton rather
 * than through a constructor. get wraps the SharedPreferences provider in DoubleCheck.lazy and
 * hands that Lazy to the static method, which calls FeatureFlagsModule.INSTANCE and checks the
 * result.
 */
package com.belmemex.mobile.flags.di;

import android.content.SharedPreferences;

import com.belmemex.mobile.flags.FeatureFlagPrefs;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeatureFlagsModule_ProvidesFeatureFlagPrefs$flags_sesameplaceProductionReleaseFactory implements Factory<FeatureFlagPrefs> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public FeatureFlagsModule_ProvidesFeatureFlagPrefs$flags_sesameplaceProductionReleaseFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public FeatureFlagPrefs get() {
    // A new Lazy is made on each get, so SharedPreferences is memoized per returned prefs object,
    // not across them.
    return providesFeatureFlagPrefs$flags_sesameplaceProductionRelease(DoubleCheck.lazy(sharedPreferencesProvider));
  }

  public static FeatureFlagsModule_ProvidesFeatureFlagPrefs$flags_sesameplaceProductionReleaseFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new FeatureFlagsModule_ProvidesFeatureFlagPrefs$flags_sesameplaceProductionReleaseFactory(sharedPreferencesProvider);
  }

  public static FeatureFlagPrefs providesFeatureFlagPrefs$flags_sesameplaceProductionRelease(
      Lazy<SharedPreferences> sharedPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null FeatureFlagPrefs never reaches consumers.
    return Preconditions.checkNotNullFromProvides(FeatureFlagsModule.INSTANCE.providesFeatureFlagPrefs$flags_sesameplaceProductionRelease(sharedPreferences));
  }
}

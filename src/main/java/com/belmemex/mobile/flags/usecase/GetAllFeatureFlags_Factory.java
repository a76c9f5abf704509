/*
 * Builds GetAllFeatureFlags objects for Dagger. A factory instance holds four providers. Each
 * get() call pulls one value from every provider and passes them to newInstance, which calls the
 * constructor. create() is the static way to get a factory over the same four providers, and
 * newInstance can be called directly when the dependencies are already at hand.
 */
package com.belmemex.mobile.flags.usecase;

import com.optimizely.ab.android.sdk.OptimizelyManager;
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId;
import com.belmemex.mobile.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.flags.FeatureFlagPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetAllFeatureFlags_Factory implements Factory<GetAllFeatureFlags> {
  private final Provider<OptimizelyManager> optimizelyManagerProvider;

  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  private final Provider<FeatureFlagPrefs> featureFlagPrefsProvider;

  // Supplies a GetUniqueUserId, although the field and the newInstance parameter are named for a
  // user id. Trace it by its type, not by its name.
  private final Provider<GetUniqueUserId> optimizelyUserIdProvider;

  // Only stores the providers and calls none of them, so building the factory constructs no
  // dependency. That happens later, in get().
  public GetAllFeatureFlags_Factory(Provider<OptimizelyManager> optimizelyManagerProvider,
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider,
      Provider<FeatureFlagPrefs> featureFlagPrefsProvider,
      Provider<GetUniqueUserId> optimizelyUserIdProvider) {
    this.optimizelyManagerProvider = optimizelyManagerProvider;
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
    this.featureFlagPrefsProvider = featureFlagPrefsProvider;
    this.optimizelyUserIdProvider = optimizelyUserIdProvider;
  }

  @Override
  public GetAllFeatureFlags get() {
    // Providers are resolved in constructor-argument order, and each get() call asks all four
    // again. Whether two GetAllFeatureFlags share an OptimizelyManager depends on how that
    // provider is scoped. Nothing here checks for null before the values reach the constructor.
    return newInstance(optimizelyManagerProvider.get(), featureFlagEvaluatorProvider.get(), featureFlagPrefsProvider.get(), optimizelyUserIdProvider.get());
  }

  public static GetAllFeatureFlags_Factory create(
      Provider<OptimizelyManager> optimizelyManagerProvider,
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider,
      Provider<FeatureFlagPrefs> featureFlagPrefsProvider,
      Provider<GetUniqueUserId> optimizelyUserIdProvider) {
    return new GetAllFeatureFlags_Factory(optimizelyManagerProvider, featureFlagEvaluatorProvider, featureFlagPrefsProvider, optimizelyUserIdProvider);
  }

  public static GetAllFeatureFlags newInstance(OptimizelyManager optimizelyManager,
      FeatureFlagEvaluator featureFlagEvaluator, FeatureFlagPrefs featureFlagPrefs,
      GetUniqueUserId optimizelyUserId) {
    // The four parameter types are all different. Passing them in the wrong order therefore fails
    // to compile instead of silently swapping dependencies.
    return new GetAllFeatureFlags(optimizelyManager, featureFlagEvaluator, featureFlagPrefs, optimizelyUserId);
  }
}

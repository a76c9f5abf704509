/*
 * Assembles a FeatureFlagEvaluator from five dependencies: an OptimizelyManager, an
 * AnalyticsSender, a GetUniqueUserId interactor, a GetActiveUser interactor and the
 * FeatureFlagPrefs store. The constructor, or create, stores one provider per dependency. get
 * resolves all five and newInstance passes them to the evaluator constructor in that fixed order.
 * Nothing is resolved until get is called, so building the factory itself costs no lookups.
 */
package com.belmemex.mobile.flags;

import com.optimizely.ab.android.sdk.OptimizelyManager;
import com.belmemex.mobile.analytics.AnalyticsSender;
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId;
import com.belmemex.mobile.domain.interactor.session.GetActiveUser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlagEvaluator_Factory implements Factory<FeatureFlagEvaluator> {
  private final Provider<OptimizelyManager> optimizelyManagerProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  /**
   * The field is named as an Optimizely user id, but its type is the GetUniqueUserId interactor,
   * and it fills the evaluator's third constructor argument.
   */
  private final Provider<GetUniqueUserId> optimizelyUserIdProvider;

  private final Provider<GetActiveUser> getActiveUserProvider;

  private final Provider<FeatureFlagPrefs> featureFlagPrefsProvider;

  public FeatureFlagEvaluator_Factory(Provider<OptimizelyManager> optimizelyManagerProvider,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<GetUniqueUserId> optimizelyUserIdProvider,
      Provider<GetActiveUser> getActiveUserProvider,
      Provider<FeatureFlagPrefs> featureFlagPrefsProvider) {
    this.optimizelyManagerProvider = optimizelyManagerProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.optimizelyUserIdProvider = optimizelyUserIdProvider;
    this.getActiveUserProvider = getActiveUserProvider;
    this.featureFlagPrefsProvider = featureFlagPrefsProvider;
  }

  @Override
  public FeatureFlagEvaluator get() {
    // Each call resolves all five providers in field order and creates a new evaluator. Any
    // sharing of a single evaluator therefore has to come from whatever wraps this factory, not
    // from here.
    return newInstance(optimizelyManagerProvider.get(), analyticsSenderProvider.get(), optimizelyUserIdProvider.get(), getActiveUserProvider.get(), featureFlagPrefsProvider.get());
  }

  public static FeatureFlagEvaluator_Factory create(
      Provider<OptimizelyManager> optimizelyManagerProvider,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<GetUniqueUserId> optimizelyUserIdProvider,
      Provider<GetActiveUser> getActiveUserProvider,
      Provider<FeatureFlagPrefs> featureFlagPrefsProvider) {
    return new FeatureFlagEvaluator_Factory(optimizelyManagerProvider, analyticsSenderProvider, optimizelyUserIdProvider, getActiveUserProvider, featureFlagPrefsProvider);
  }

  public static FeatureFlagEvaluator newInstance(OptimizelyManager optimizelyManager,
      AnalyticsSender analyticsSender, GetUniqueUserId optimizelyUserId,
      GetActiveUser getActiveUser, FeatureFlagPrefs featureFlagPrefs) {
    return new FeatureFlagEvaluator(optimizelyManager, analyticsSender, optimizelyUserId, getActiveUser, featureFlagPrefs);
  }
}

/*
 * Sets the evaluator on a MarketingOptInFeatureFlag that was constructed elsewhere, using the
 * provider handed to create() or the constructor.
 */
package com.belmemex.mobile.flags.impl.bool;

import com.belmemex.mobile.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.flags.FeatureFlag_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketingOptInFeatureFlag_MembersInjector implements MembersInjector<MarketingOptInFeatureFlag> {
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public MarketingOptInFeatureFlag_MembersInjector(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static MembersInjector<MarketingOptInFeatureFlag> create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new MarketingOptInFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
  }

  @Override
  public void injectMembers(MarketingOptInFeatureFlag instance) {
    // The provider is queried at injection time, not when this injector is made, so each
    // injectMembers call may receive a different evaluator depending on the provider's scope.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
  }
}

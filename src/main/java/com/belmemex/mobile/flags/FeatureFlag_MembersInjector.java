/*
 * Fills the featureFlagEvaluator field of a FeatureFlag after it has been constructed.
 * injectMembers pulls an evaluator from the provider and delegates to the static
 * injectFeatureFlagEvaluator, which the factories and injectors of FeatureFlag subtypes also call
 * directly.
 */
package com.belmemex.mobile.flags;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeatureFlag_MembersInjector implements MembersInjector<FeatureFlag> {
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public FeatureFlag_MembersInjector(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static MembersInjector<FeatureFlag> create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new FeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
  }

  @Override
  public void injectMembers(FeatureFlag instance) {
    injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
  }

  public static void injectFeatureFlagEvaluator(FeatureFlag instance,
      FeatureFlagEvaluator featureFlagEvaluator) {
    // This is a direct field write, so the field must stay visible to this package rather than
    // private.
    instance.featureFlagEvaluator = featureFlagEvaluator;
  }
}

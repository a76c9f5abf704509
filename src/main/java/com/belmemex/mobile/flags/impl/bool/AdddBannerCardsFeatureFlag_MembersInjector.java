/*
 * Injects the evaluator into an AdddBannerCardsFeatureFlag that already exists. It has no logic of
 * its own: injectMembers resolves the provider and reuses the static setter of
 * FeatureFlag_MembersInjector, because the field it sets is declared on FeatureFlag.
 */
package com.belmemex.mobile.flags.impl.bool;

import com.belmemex.mobile.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.flags.FeatureFlag_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdddBannerCardsFeatureFlag_MembersInjector implements MembersInjector<AdddBannerCardsFeatureFlag> {
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public AdddBannerCardsFeatureFlag_MembersInjector(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static MembersInjector<AdddBannerCardsFeatureFlag> create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new AdddBannerCardsFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
  }

  @Override
  public void injectMembers(AdddBannerCardsFeatureFlag instance) {
    // A fresh provider lookup happens on every injectMembers call.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
  }
}

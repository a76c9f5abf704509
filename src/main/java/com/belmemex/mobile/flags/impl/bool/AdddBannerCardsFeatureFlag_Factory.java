/*
 * Builds AdddBannerCardsFeatureFlag. newInstance calls the no-argument constructor, then get sets
 * the evaluator field declared on FeatureFlag through FeatureFlag_MembersInjector before returning
 * the instance.
 */
package com.belmemex.mobile.flags.impl.bool;

import com.belmemex.mobile.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.flags.FeatureFlag_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdddBannerCardsFeatureFlag_Factory implements Factory<AdddBannerCardsFeatureFlag> {
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public AdddBannerCardsFeatureFlag_Factory(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  @Override
  public AdddBannerCardsFeatureFlag get() {
    AdddBannerCardsFeatureFlag instance = newInstance();
    // Injection must follow construction. The constructor receives no evaluator, so this line is
    // what supplies one before the flag is handed out.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
    return instance;
  }

  public static AdddBannerCardsFeatureFlag_Factory create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new AdddBannerCardsFeatureFlag_Factory(featureFlagEvaluatorProvider);
  }

  /**
   * Constructs the flag and nothing more, so a caller that uses this directly must inject the
   * evaluator itself.
   */
  public static AdddBannerCardsFeatureFlag newInstance() {
    return new AdddBannerCardsFeatureFlag();
  }
}

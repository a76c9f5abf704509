/*
 * Builds DisableNotificationsSkipFeatureFlag. newInstance calls the no-argument constructor, and
 * get then injects the evaluator through FeatureFlag_MembersInjector before returning it.
 */
package com.belmemex.mobile.flags.impl.bool;

import com.belmemex.mobile.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.flags.FeatureFlag_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisableNotificationsSkipFeatureFlag_Factory implements Factory<DisableNotificationsSkipFeatureFlag> {
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public DisableNotificationsSkipFeatureFlag_Factory(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  @Override
  public DisableNotificationsSkipFeatureFlag get() {
    DisableNotificationsSkipFeatureFlag instance = newInstance();
    // The constructor receives no evaluator, so this line supplies it. Skipping it would hand out
    // a flag without the evaluator from this provider.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
    return instance;
  }

  public static DisableNotificationsSkipFeatureFlag_Factory create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new DisableNotificationsSkipFeatureFlag_Factory(featureFlagEvaluatorProvider);
  }

  /**
   * Constructs the flag only. Callers using this directly must inject the evaluator themselves.
   */
  public static DisableNotificationsSkipFeatureFlag newInstance() {
    return new DisableNotificationsSkipFeatureFlag();
  }
}

/*
 * Injects the evaluator into an AndroidDebugMenuFeatureFlag that already exists. injectMembers
 * resolves the provider and delegates to the static setter of FeatureFlag_MembersInjector, since
 * the target field belongs to FeatureFlag.
 */
package com.belmemex.mobile.flags.impl.bool;

import com.belmemex.mobile.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.flags.FeatureFlag_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AndroidDebugMenuFeatureFlag_MembersInjector implements MembersInjector<AndroidDebugMenuFeatureFlag> {
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public AndroidDebugMenuFeatureFlag_MembersInjector(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static MembersInjector<AndroidDebugMenuFeatureFlag> create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new AndroidDebugMenuFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
  }

  @Override
  public void injectMembers(AndroidDebugMenuFeatureFlag instance) {
    // The provider is queried on every call, and the instance is changed in place.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
  }
}

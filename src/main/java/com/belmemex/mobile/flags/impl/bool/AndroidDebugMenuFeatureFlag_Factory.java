/*
 * Builds AndroidDebugMenuFeatureFlag. newInstance calls the no-argument constructor, then get
 * injects the evaluator through FeatureFlag_MembersInjector and returns the ready flag.
 */
package com.belmemex.mobile.flags.impl.bool;

import com.belmemex.mobile.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.flags.FeatureFlag_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidDebugMenuFeatureFlag_Factory implements Factory<AndroidDebugMenuFeatureFlag> {
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public AndroidDebugMenuFeatureFlag_Factory(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  @Override
  public AndroidDebugMenuFeatureFlag get() {
    AndroidDebugMenuFeatureFlag instance = newInstance();
    // The constructor takes no evaluator, so without this step the returned flag would not receive
    // the evaluator from this factory's provider.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
    return instance;
  }

  public static AndroidDebugMenuFeatureFlag_Factory create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new AndroidDebugMenuFeatureFlag_Factory(featureFlagEvaluatorProvider);
  }

  /**
   * Constructs the flag only, so callers using it directly must inject the evaluator themselves.
   */
  public static AndroidDebugMenuFeatureFlag newInstance() {
    return new AndroidDebugMenuFeatureFlag();
  }
}

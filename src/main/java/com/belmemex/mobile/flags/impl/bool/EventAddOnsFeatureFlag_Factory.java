/*
 * Builds EventAddOnsFeatureFlag. newInstance calls the no-argument constructor, and get then sets
 * the evaluator field declared on FeatureFlag through FeatureFlag_MembersInjector before
 * returning.
 */
package com.belmemex.mobile.flags.impl.bool;

import com.belmemex.mobile.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.flags.FeatureFlag_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventAddOnsFeatureFlag_Factory implements Factory<EventAddOnsFeatureFlag> {
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public EventAddOnsFeatureFlag_Factory(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  @Override
  public EventAddOnsFeatureFlag get() {
    EventAddOnsFeatureFlag instance = newInstance();
    // The constructor takes no evaluator, so this step is what gives the flag one.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
    return instance;
  }

  public static EventAddOnsFeatureFlag_Factory create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new EventAddOnsFeatureFlag_Factory(featureFlagEvaluatorProvider);
  }

  /**
   * Constructs the flag only, so a caller using this directly must inject the evaluator itself.
   */
  public static EventAddOnsFeatureFlag newInstance() {
    return new EventAddOnsFeatureFlag();
  }
}

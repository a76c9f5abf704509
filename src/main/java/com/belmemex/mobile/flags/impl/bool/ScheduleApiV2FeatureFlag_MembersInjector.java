/*
 * Sets the evaluator on a ScheduleApiV2FeatureFlag built elsewhere; create() and the constructor
 * only keep the provider for later use.
 */
package com.belmemex.mobile.flags.impl.bool;

import com.belmemex.mobile.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.flags.FeatureFlag_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleApiV2FeatureFlag_MembersInjector implements MembersInjector<ScheduleApiV2FeatureFlag> {
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public ScheduleApiV2FeatureFlag_MembersInjector(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static MembersInjector<ScheduleApiV2FeatureFlag> create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new ScheduleApiV2FeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
  }

  @Override
  public void injectMembers(ScheduleApiV2FeatureFlag instance) {
    // The provider is asked at injection time, so an injector created early still hands over
    // whatever the provider returns when this runs.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
  }
}

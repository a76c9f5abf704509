/*
 * Creates ScheduleApiV2FeatureFlag objects in a fixed order. The no-argument constructor runs
 * first through newInstance(), then get() sets the evaluator from the held provider via
 * FeatureFlag_MembersInjector.
 */
package com.belmemex.mobile.flags.impl.bool;

import com.belmemex.mobile.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.flags.FeatureFlag_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleApiV2FeatureFlag_Factory implements Factory<ScheduleApiV2FeatureFlag> {
  /**
   * The only state. It is read on each get() rather than cached, so the provider's scope decides
   * whether flags share an evaluator.
   */
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public ScheduleApiV2FeatureFlag_Factory(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  @Override
  public ScheduleApiV2FeatureFlag get() {
    ScheduleApiV2FeatureFlag instance2 = newInstance();
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance2, featureFlagEvaluatorProvider.get());
    return instance2;
  }

  public static ScheduleApiV2FeatureFlag_Factory create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new ScheduleApiV2FeatureFlag_Factory(featureFlagEvaluatorProvider);
  }

  public static ScheduleApiV2FeatureFlag newInstance() {
    return new ScheduleApiV2FeatureFlag();
  }
}

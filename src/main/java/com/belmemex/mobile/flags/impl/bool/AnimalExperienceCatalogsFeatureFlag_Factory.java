/*
 * Builds AnimalExperienceCatalogsFeatureFlag. newInstance constructs the flag with no arguments,
 * and get then sets the evaluator field declared on FeatureFlag through
 * FeatureFlag_MembersInjector before returning it.
 */
package com.belmemex.mobile.flags.impl.bool;

import com.belmemex.mobile.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.flags.FeatureFlag_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnimalExperienceCatalogsFeatureFlag_Factory implements Factory<AnimalExperienceCatalogsFeatureFlag> {
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public AnimalExperienceCatalogsFeatureFlag_Factory(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  @Override
  public AnimalExperienceCatalogsFeatureFlag get() {
    AnimalExperienceCatalogsFeatureFlag instance = newInstance();
    // Injection has to come after construction: the constructor takes no evaluator, so this call
    // is where the flag gets one.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
    return instance;
  }

  public static AnimalExperienceCatalogsFeatureFlag_Factory create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new AnimalExperienceCatalogsFeatureFlag_Factory(featureFlagEvaluatorProvider);
  }

  /**
   * Bare construction only. Anyone calling this directly must still inject the evaluator.
   */
  public static AnimalExperienceCatalogsFeatureFlag newInstance() {
    return new AnimalExperienceCatalogsFeatureFlag();
  }
}

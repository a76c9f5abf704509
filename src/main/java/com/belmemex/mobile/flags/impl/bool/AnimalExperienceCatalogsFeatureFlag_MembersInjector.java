/*
 * Injects the evaluator into an AnimalExperienceCatalogsFeatureFlag that already exists. The class
 * adds no behaviour: injectMembers resolves the provider and reuses the static setter of
 * FeatureFlag_MembersInjector, because the only field it sets is declared on FeatureFlag.
 */
package com.belmemex.mobile.flags.impl.bool;

import com.belmemex.mobile.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.flags.FeatureFlag_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnimalExperienceCatalogsFeatureFlag_MembersInjector implements MembersInjector<AnimalExperienceCatalogsFeatureFlag> {
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public AnimalExperienceCatalogsFeatureFlag_MembersInjector(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static MembersInjector<AnimalExperienceCatalogsFeatureFlag> create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new AnimalExperienceCatalogsFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
  }

  @Override
  public void injectMembers(AnimalExperienceCatalogsFeatureFlag instance) {
    // Each call fetches from the provider again and overwrites the field on the given instance.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
  }
}

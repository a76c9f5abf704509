/*
 * Injects the evaluator into a DisableNotificationsSkipFeatureFlag that already exists.
 * injectMembers resolves the provider and delegates to the static setter of
 * FeatureFlag_MembersInjector, since the field being set is declared on FeatureFlag rather than on
 * this subtype.
 */
package com.belmemex.mobile.flags.impl.bool;

import com.belmemex.mobile.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.flags.FeatureFlag_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DisableNotificationsSkipFeatureFlag_MembersInjector implements MembersInjector<DisableNotificationsSkipFeatureFlag> {
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public DisableNotificationsSkipFeatureFlag_MembersInjector(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static MembersInjector<DisableNotificationsSkipFeatureFlag> create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new DisableNotificationsSkipFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
  }

  @Override
  public void injectMembers(DisableNotificationsSkipFeatureFlag instance) {
    // The provider is queried on every call, and the instance passed in is changed in place.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
  }
}

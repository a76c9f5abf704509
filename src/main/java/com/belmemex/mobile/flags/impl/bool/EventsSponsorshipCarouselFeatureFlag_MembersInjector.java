/*
 * Fills in the evaluator of an EventsSponsorshipCarouselFeatureFlag that has already been
 * constructed, which is the same step the matching factory performs after construction. create()
 * and the constructor only store the provider.
 */
package com.belmemex.mobile.flags.impl.bool;

import com.belmemex.mobile.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.flags.FeatureFlag_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventsSponsorshipCarouselFeatureFlag_MembersInjector implements MembersInjector<EventsSponsorshipCarouselFeatureFlag> {
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public EventsSponsorshipCarouselFeatureFlag_MembersInjector(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  public static MembersInjector<EventsSponsorshipCarouselFeatureFlag> create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new EventsSponsorshipCarouselFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
  }

  @Override
  public void injectMembers(EventsSponsorshipCarouselFeatureFlag instance) {
    // Draws a value from the provider on each call and leaves the assignment itself to
    // FeatureFlag_MembersInjector, the same helper the factory uses.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluatorProvider.get());
  }
}

/*
 * Supplies EventsSponsorshipCarouselFeatureFlag objects to Dagger. get() builds a bare instance
 * with newInstance(), then sets its evaluator through FeatureFlag_MembersInjector, using a value
 * taken from the held provider.
 */
package com.belmemex.mobile.flags.impl.bool;

import com.belmemex.mobile.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.flags.FeatureFlag_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsSponsorshipCarouselFeatureFlag_Factory implements Factory<EventsSponsorshipCarouselFeatureFlag> {
  /**
   * Asked for a value on every get(), so whether flags share an evaluator follows this provider's
   * scope.
   */
  private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

  public EventsSponsorshipCarouselFeatureFlag_Factory(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
  }

  @Override
  public EventsSponsorshipCarouselFeatureFlag get() {
    EventsSponsorshipCarouselFeatureFlag instance2 = newInstance();
    // Injection runs after construction because the evaluator is set on the finished object rather
    // than passed to its constructor.
    FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance2, featureFlagEvaluatorProvider.get());
    return instance2;
  }

  public static EventsSponsorshipCarouselFeatureFlag_Factory create(
      Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
    return new EventsSponsorshipCarouselFeatureFlag_Factory(featureFlagEvaluatorProvider);
  }

  /**
   * Leaves the evaluator unset; get() fills it in right after.
   */
  public static EventsSponsorshipCarouselFeatureFlag newInstance() {
    return new EventsSponsorshipCarouselFeatureFlag();
  }
}

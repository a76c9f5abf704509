/*
 * Fills a GuideFragment's injected members from five providers. injectMembers hands four values to
 * the static setters of BaseFragment_MembersInjector. It then writes the feature flag into the
 * fragment through this class's own static setter. create() builds the injector. The static setter
 * can also be called alone, for example to put a hand-made flag into a fragment under test.
 */
package com.belmemex.mobile.guide;

import com.belmemex.mobile.analytics.AnalyticsSender;
import com.belmemex.mobile.analytics.interactions.InteractionHandler;
import com.belmemex.mobile.core.base.BaseFragment_MembersInjector;
import com.belmemex.mobile.domain.interactor.session.RefreshJwt;
import com.belmemex.mobile.flags.impl.bool.AdddBannerCardsFeatureFlag;
import com.belmemex.mobile.reporting.SWLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GuideFragment_MembersInjector implements MembersInjector<GuideFragment> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<InteractionHandler> interactionHandlerProvider;

  private final Provider<RefreshJwt> refreshJwtProvider;

  // The only provider whose value this class writes itself. The other four go through
  // BaseFragment_MembersInjector.
  private final Provider<AdddBannerCardsFeatureFlag> adddBannerCardsFeatureFlagProvider;

  // Stores the providers without calling them, so no dependency is resolved until injectMembers
  // runs.
  public GuideFragment_MembersInjector(Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<SWLogger> swLoggerProvider, Provider<InteractionHandler> interactionHandlerProvider,
      Provider<RefreshJwt> refreshJwtProvider,
      Provider<AdddBannerCardsFeatureFlag> adddBannerCardsFeatureFlagProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.refreshJwtProvider = refreshJwtProvider;
    this.adddBannerCardsFeatureFlagProvider = adddBannerCardsFeatureFlagProvider;
  }

  public static MembersInjector<GuideFragment> create(
      Provider<AnalyticsSender> analyticsSenderProvider, Provider<SWLogger> swLoggerProvider,
      Provider<InteractionHandler> interactionHandlerProvider,
      Provider<RefreshJwt> refreshJwtProvider,
      Provider<AdddBannerCardsFeatureFlag> adddBannerCardsFeatureFlagProvider) {
    return new GuideFragment_MembersInjector(analyticsSenderProvider, swLoggerProvider, interactionHandlerProvider, refreshJwtProvider, adddBannerCardsFeatureFlagProvider);
  }

  @Override
  public void injectMembers(GuideFragment instance) {
    // Each injectMembers call asks every provider anew. Injecting two fragments therefore queries
    // each provider twice, and whether they get the same object depends on the provider's scoping.
    BaseFragment_MembersInjector.injectAnalyticsSender(instance, analyticsSenderProvider.get());
    BaseFragment_MembersInjector.injectSwLogger(instance, swLoggerProvider.get());
    BaseFragment_MembersInjector.injectInteractionHandler(instance, interactionHandlerProvider.get());
    BaseFragment_MembersInjector.injectRefreshJwt(instance, refreshJwtProvider.get());
    // Runs after the four BaseFragment_MembersInjector setters, so by the time this field is set,
    // those members have already been assigned.
    injectAdddBannerCardsFeatureFlag(instance, adddBannerCardsFeatureFlagProvider.get());
  }

  public static void injectAdddBannerCardsFeatureFlag(GuideFragment instance,
      AdddBannerCardsFeatureFlag adddBannerCardsFeatureFlag) {
    // A direct field write. The fragment's adddBannerCardsFeatureFlag field must stay non-private
    // and visible from this package, or this line stops compiling.
    instance.adddBannerCardsFeatureFlag = adddBannerCardsFeatureFlag;
  }
}

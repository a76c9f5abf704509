/*
 * Fills the injected fields of a CategoryListFragment from five providers given at construction.
 * injectMembers takes one value from each provider per call. It passes the four values used by the
 * base fragment to the base-fragment injector's static setters, then assigns the banner-card flag
 * directly to the fragment's own field.
 */
package com.belmemex.mobile.guide.list;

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
public final class CategoryListFragment_MembersInjector implements MembersInjector<CategoryListFragment> {
  // The providers themselves are held, not their values, so each injectMembers call asks them
  // again; whether that yields a new object depends on how each provider is scoped.
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<InteractionHandler> interactionHandlerProvider;

  private final Provider<RefreshJwt> refreshJwtProvider;

  private final Provider<AdddBannerCardsFeatureFlag> adddBannerCardsFeatureFlagProvider;

  public CategoryListFragment_MembersInjector(Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<SWLogger> swLoggerProvider,
      Provider<InteractionHandler> interactionHandlerProvider,
      Provider<RefreshJwt> refreshJwtProvider,
      Provider<AdddBannerCardsFeatureFlag> adddBannerCardsFeatureFlagProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.refreshJwtProvider = refreshJwtProvider;
    this.adddBannerCardsFeatureFlagProvider = adddBannerCardsFeatureFlagProvider;
  }

  // Static shortcut taking the same providers in the same order as the constructor.
  public static MembersInjector<CategoryListFragment> create(
      Provider<AnalyticsSender> analyticsSenderProvider, Provider<SWLogger> swLoggerProvider,
      Provider<InteractionHandler> interactionHandlerProvider,
      Provider<RefreshJwt> refreshJwtProvider,
      Provider<AdddBannerCardsFeatureFlag> adddBannerCardsFeatureFlagProvider) {
    return new CategoryListFragment_MembersInjector(analyticsSenderProvider, swLoggerProvider, interactionHandlerProvider, refreshJwtProvider, adddBannerCardsFeatureFlagProvider);
  }

  @Override
  public void injectMembers(CategoryListFragment instance) {
    // Base-class fields are set first, then the one field declared on CategoryListFragment itself.
    BaseFragment_MembersInjector.injectAnalyticsSender(instance, analyticsSenderProvider.get());
    BaseFragment_MembersInjector.injectSwLogger(instance, swLoggerProvider.get());
    BaseFragment_MembersInjector.injectInteractionHandler(instance, interactionHandlerProvider.get());
    BaseFragment_MembersInjector.injectRefreshJwt(instance, refreshJwtProvider.get());
    injectAdddBannerCardsFeatureFlag(instance, adddBannerCardsFeatureFlagProvider.get());
  }

  // Public and static, so the field can be set with a ready value and no provider; it writes the
  // fragment's field directly, so that field must be visible from this package.
  public static void injectAdddBannerCardsFeatureFlag(CategoryListFragment instance,
      AdddBannerCardsFeatureFlag adddBannerCardsFeatureFlag) {
    instance.adddBannerCardsFeatureFlag = adddBannerCardsFeatureFlag;
  }
}

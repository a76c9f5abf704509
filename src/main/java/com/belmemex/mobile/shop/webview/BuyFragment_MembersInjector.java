/*
 * Fills a BuyFragment's injected fields from five providers that are captured once at construction
 * and never replaced. Each injectMembers call asks every provider for a value. AnalyticsSender,
 * SWLogger, InteractionHandler and RefreshJwt go through BaseFragment_MembersInjector into the
 * base-class fields. Moshi is written straight into the fragment's own field.
 */
package com.belmemex.mobile.shop.webview;

import com.belmemex.mobile.analytics.AnalyticsSender;
import com.belmemex.mobile.analytics.interactions.InteractionHandler;
import com.belmemex.mobile.core.base.BaseFragment_MembersInjector;
import com.belmemex.mobile.domain.interactor.session.RefreshJwt;
import com.belmemex.mobile.reporting.SWLogger;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyFragment_MembersInjector implements MembersInjector<BuyFragment> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<InteractionHandler> interactionHandlerProvider;

  private final Provider<RefreshJwt> refreshJwtProvider;

  private final Provider<Moshi> moshiProvider;

  public BuyFragment_MembersInjector(Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<SWLogger> swLoggerProvider, Provider<InteractionHandler> interactionHandlerProvider,
      Provider<RefreshJwt> refreshJwtProvider, Provider<Moshi> moshiProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.refreshJwtProvider = refreshJwtProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * This static factory is the same as the constructor and forwards the five providers in the same
   * order.
   */
  public static MembersInjector<BuyFragment> create(
      Provider<AnalyticsSender> analyticsSenderProvider, Provider<SWLogger> swLoggerProvider,
      Provider<InteractionHandler> interactionHandlerProvider,
      Provider<RefreshJwt> refreshJwtProvider, Provider<Moshi> moshiProvider) {
    return new BuyFragment_MembersInjector(analyticsSenderProvider, swLoggerProvider, interactionHandlerProvider, refreshJwtProvider, moshiProvider);
  }

  @Override
  public void injectMembers(BuyFragment instance) {
    // Base-class fields are set first, and the fragment's own Moshi field is set last. Calling
    // this again overwrites all five fields with whatever the providers return at that time.
    BaseFragment_MembersInjector.injectAnalyticsSender(instance, analyticsSenderProvider.get());
    BaseFragment_MembersInjector.injectSwLogger(instance, swLoggerProvider.get());
    BaseFragment_MembersInjector.injectInteractionHandler(instance, interactionHandlerProvider.get());
    BaseFragment_MembersInjector.injectRefreshJwt(instance, refreshJwtProvider.get());
    injectMoshi(instance, moshiProvider.get());
  }

  /**
   * This is a plain field write, so BuyFragment.moshi must be visible from this package. A null
   * argument is stored as it is.
   */
  public static void injectMoshi(BuyFragment instance, Moshi moshi) {
    instance.moshi = moshi;
  }
}

/*
 * Fills a ScheduleFragment's injectable fields from five providers held since construction.
 * injectMembers sets the four fields shared with the base fragment through
 * BaseFragment_MembersInjector, then sets webUrlBuilder through this class's own static helper.
 * Each provider's get is called once per injection, so the fragment receives whatever each binding
 * yields at that moment.
 */
package com.belmemex.mobile.guide.schedule;

import com.belmemex.mobile.analytics.AnalyticsSender;
import com.belmemex.mobile.analytics.interactions.InteractionHandler;
import com.belmemex.mobile.core.base.BaseFragment_MembersInjector;
import com.belmemex.mobile.core.util.WebUrlBuilder;
import com.belmemex.mobile.domain.interactor.session.RefreshJwt;
import com.belmemex.mobile.reporting.SWLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleFragment_MembersInjector implements MembersInjector<ScheduleFragment> {
  /**
   * No provider is resolved at construction; lookups wait until injectMembers runs, when a
   * fragment instance exists.
   */
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<InteractionHandler> interactionHandlerProvider;

  private final Provider<RefreshJwt> refreshJwtProvider;

  private final Provider<WebUrlBuilder> webUrlBuilderProvider;

  public ScheduleFragment_MembersInjector(Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<SWLogger> swLoggerProvider, Provider<InteractionHandler> interactionHandlerProvider,
      Provider<RefreshJwt> refreshJwtProvider, Provider<WebUrlBuilder> webUrlBuilderProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.refreshJwtProvider = refreshJwtProvider;
    this.webUrlBuilderProvider = webUrlBuilderProvider;
  }

  /**
   * Takes the same five providers as the constructor and returns a new injector on each call,
   * resolving none of them.
   */
  public static MembersInjector<ScheduleFragment> create(
      Provider<AnalyticsSender> analyticsSenderProvider, Provider<SWLogger> swLoggerProvider,
      Provider<InteractionHandler> interactionHandlerProvider,
      Provider<RefreshJwt> refreshJwtProvider, Provider<WebUrlBuilder> webUrlBuilderProvider) {
    return new ScheduleFragment_MembersInjector(analyticsSenderProvider, swLoggerProvider, interactionHandlerProvider, refreshJwtProvider, webUrlBuilderProvider);
  }

  @Override
  public void injectMembers(ScheduleFragment instance) {
    // The four base-fragment fields are set first, in the order AnalyticsSender, SWLogger,
    // InteractionHandler, RefreshJwt, through the base injector's static helpers rather than being
    // duplicated here.
    BaseFragment_MembersInjector.injectAnalyticsSender(instance, analyticsSenderProvider.get());
    BaseFragment_MembersInjector.injectSwLogger(instance, swLoggerProvider.get());
    BaseFragment_MembersInjector.injectInteractionHandler(instance, interactionHandlerProvider.get());
    BaseFragment_MembersInjector.injectRefreshJwt(instance, refreshJwtProvider.get());
    // The one field specific to the schedule fragment goes last, through the helper below.
    injectWebUrlBuilder(instance, webUrlBuilderProvider.get());
  }

  /**
   * Static so a component or a test can set webUrlBuilder without building a MembersInjector; it
   * assigns the field directly, so the field has to stay reachable from this package, and the
   * argument is stored as given.
   */
  public static void injectWebUrlBuilder(ScheduleFragment instance, WebUrlBuilder webUrlBuilder) {
    instance.webUrlBuilder = webUrlBuilder;
  }
}

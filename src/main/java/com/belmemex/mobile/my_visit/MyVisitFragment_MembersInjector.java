/*
 * Fills a MyVisitFragment's fields from six providers held since construction. injectMembers pulls
 * one value from each provider per call. It hands the four fields shared with the base fragment to
 * BaseFragment_MembersInjector. It writes this fragment's own two fields through the static
 * helpers, which can also be called alone.
 */
package com.belmemex.mobile.my_visit;

import com.belmemex.mobile.analytics.AnalyticsSender;
import com.belmemex.mobile.analytics.interactions.InteractionHandler;
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs;
import com.belmemex.mobile.core.base.BaseFragment_MembersInjector;
import com.belmemex.mobile.domain.interactor.session.RefreshJwt;
import com.belmemex.mobile.reporting.SWLogger;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyVisitFragment_MembersInjector implements MembersInjector<MyVisitFragment> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<InteractionHandler> interactionHandlerProvider;

  private final Provider<RefreshJwt> refreshJwtProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<BaseUrlPrefs> baseUrlPrefsProvider;

  public MyVisitFragment_MembersInjector(Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<SWLogger> swLoggerProvider,
      Provider<InteractionHandler> interactionHandlerProvider,
      Provider<RefreshJwt> refreshJwtProvider, Provider<Moshi> moshiProvider,
      Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.refreshJwtProvider = refreshJwtProvider;
    this.moshiProvider = moshiProvider;
    this.baseUrlPrefsProvider = baseUrlPrefsProvider;
  }

  /**
   * create only wraps the constructor, so each call yields a new injector over the same providers.
   */
  public static MembersInjector<MyVisitFragment> create(
      Provider<AnalyticsSender> analyticsSenderProvider, Provider<SWLogger> swLoggerProvider,
      Provider<InteractionHandler> interactionHandlerProvider,
      Provider<RefreshJwt> refreshJwtProvider, Provider<Moshi> moshiProvider,
      Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    return new MyVisitFragment_MembersInjector(analyticsSenderProvider, swLoggerProvider, interactionHandlerProvider, refreshJwtProvider, moshiProvider, baseUrlPrefsProvider);
  }

  @Override
  public void injectMembers(MyVisitFragment instance) {
    // The base fragment fields are set first, then this fragment's own. Each get() runs at
    // injection time, so whether a fresh or a shared instance arrives depends on the provider.
    BaseFragment_MembersInjector.injectAnalyticsSender(instance, analyticsSenderProvider.get());
    BaseFragment_MembersInjector.injectSwLogger(instance, swLoggerProvider.get());
    BaseFragment_MembersInjector.injectInteractionHandler(instance, interactionHandlerProvider.get());
    BaseFragment_MembersInjector.injectRefreshJwt(instance, refreshJwtProvider.get());
    injectMoshi(instance, moshiProvider.get());
    injectBaseUrlPrefs(instance, baseUrlPrefsProvider.get());
  }

  public static void injectMoshi(MyVisitFragment instance, Moshi moshi) {
    // The helper assigns the field directly, so moshi must stay visible to this package, and a
    // null argument is stored as is.
    instance.moshi = moshi;
  }

  public static void injectBaseUrlPrefs(MyVisitFragment instance, BaseUrlPrefs baseUrlPrefs) {
    // Same direct assignment as injectMoshi; baseUrlPrefs must likewise be reachable from this
    // package.
    instance.baseUrlPrefs = baseUrlPrefs;
  }
}

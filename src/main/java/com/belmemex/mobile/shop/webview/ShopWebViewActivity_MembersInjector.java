/*
 * Fills a ShopWebViewActivity's injected fields from five providers that are held since
 * construction. injectMembers sets AnalyticsSender, SWLogger and RefreshJwt through
 * BaseActivity_MembersInjector. It then writes IsLoggedInWithPasses and Moshi straight into the
 * activity's own fields. Unlike the fragment injector, no InteractionHandler is involved.
 */
package com.belmemex.mobile.shop.webview;

import com.belmemex.mobile.analytics.AnalyticsSender;
import com.belmemex.mobile.core.base.BaseActivity_MembersInjector;
import com.belmemex.mobile.domain.interactor.loadscreen.IsLoggedInWithPasses;
import com.belmemex.mobile.domain.interactor.session.RefreshJwt;
import com.belmemex.mobile.reporting.SWLogger;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopWebViewActivity_MembersInjector implements MembersInjector<ShopWebViewActivity> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<RefreshJwt> refreshJwtProvider;

  private final Provider<IsLoggedInWithPasses> isLoggedInWithPassesProvider;

  private final Provider<Moshi> moshiProvider;

  public ShopWebViewActivity_MembersInjector(Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<SWLogger> swLoggerProvider, Provider<RefreshJwt> refreshJwtProvider,
      Provider<IsLoggedInWithPasses> isLoggedInWithPassesProvider, Provider<Moshi> moshiProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.refreshJwtProvider = refreshJwtProvider;
    this.isLoggedInWithPassesProvider = isLoggedInWithPassesProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * This static factory is the same as the constructor and takes the five providers in the same
   * order.
   */
  public static MembersInjector<ShopWebViewActivity> create(
      Provider<AnalyticsSender> analyticsSenderProvider, Provider<SWLogger> swLoggerProvider,
      Provider<RefreshJwt> refreshJwtProvider,
      Provider<IsLoggedInWithPasses> isLoggedInWithPassesProvider, Provider<Moshi> moshiProvider) {
    return new ShopWebViewActivity_MembersInjector(analyticsSenderProvider, swLoggerProvider, refreshJwtProvider, isLoggedInWithPassesProvider, moshiProvider);
  }

  @Override
  public void injectMembers(ShopWebViewActivity instance) {
    // Each call takes one value from every provider, setting base-class fields first. A second
    // call replaces all five fields with what the providers return at that time.
    BaseActivity_MembersInjector.injectAnalyticsSender(instance, analyticsSenderProvider.get());
    BaseActivity_MembersInjector.injectSwLogger(instance, swLoggerProvider.get());
    BaseActivity_MembersInjector.injectRefreshJwt(instance, refreshJwtProvider.get());
    injectIsLoggedInWithPasses(instance, isLoggedInWithPassesProvider.get());
    injectMoshi(instance, moshiProvider.get());
  }

  /**
   * This is a direct field write, so the activity's isLoggedInWithPasses field cannot be private.
   * A null argument is stored as it is.
   */
  public static void injectIsLoggedInWithPasses(ShopWebViewActivity instance,
      IsLoggedInWithPasses isLoggedInWithPasses) {
    instance.isLoggedInWithPasses = isLoggedInWithPasses;
  }

  /**
   * Like the method above, this writes the Moshi field directly with no null check.
   */
  public static void injectMoshi(ShopWebViewActivity instance, Moshi moshi) {
    instance.moshi = moshi;
  }
}

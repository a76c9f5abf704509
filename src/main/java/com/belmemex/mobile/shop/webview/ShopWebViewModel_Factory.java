/*
 * Creates ShopWebViewModel instances from eight providers: GetSelectedParkId, RetrieveJwt,
 * RetrieveStoredCookie, PerformLogout, RefreshCart, GetBridgeContext, WebUrlBuilder and SWLogger.
 * The providers are stored at construction and never changed. Each get() call draws one value from
 * every provider and hands all eight to newInstance in a fixed order. Whether repeated view models
 * share a dependency depends only on what each provider returns.
 */
package com.belmemex.mobile.shop.webview;

import com.belmemex.mobile.core.util.WebUrlBuilder;
import com.belmemex.mobile.domain.interactor.ecomm.RefreshCart;
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId;
import com.belmemex.mobile.domain.interactor.session.PerformLogout;
import com.belmemex.mobile.domain.interactor.session.RetrieveJwt;
import com.belmemex.mobile.domain.interactor.session.RetrieveStoredCookie;
import com.belmemex.mobile.domain.interactor.web.GetBridgeContext;
import com.belmemex.mobile.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopWebViewModel_Factory implements Factory<ShopWebViewModel> {
  private final Provider<GetSelectedParkId> getSelectedParkIdProvider;

  private final Provider<RetrieveJwt> retrieveJwtProvider;

  private final Provider<RetrieveStoredCookie> retrieveStoredCookieProvider;

  private final Provider<PerformLogout> performLogoutProvider;

  private final Provider<RefreshCart> refreshCartProvider;

  private final Provider<GetBridgeContext> getBridgeContextProvider;

  private final Provider<WebUrlBuilder> webUrlBuilderProvider;

  private final Provider<SWLogger> swLoggerProvider;

  /**
   * Each provider is only kept here. Nothing is fetched until get(), so building the factory
   * builds none of the dependencies.
   */
  public ShopWebViewModel_Factory(Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<RetrieveJwt> retrieveJwtProvider,
      Provider<RetrieveStoredCookie> retrieveStoredCookieProvider,
      Provider<PerformLogout> performLogoutProvider, Provider<RefreshCart> refreshCartProvider,
      Provider<GetBridgeContext> getBridgeContextProvider,
      Provider<WebUrlBuilder> webUrlBuilderProvider, Provider<SWLogger> swLoggerProvider) {
    this.getSelectedParkIdProvider = getSelectedParkIdProvider;
    this.retrieveJwtProvider = retrieveJwtProvider;
    this.retrieveStoredCookieProvider = retrieveStoredCookieProvider;
    this.performLogoutProvider = performLogoutProvider;
    this.refreshCartProvider = refreshCartProvider;
    this.getBridgeContextProvider = getBridgeContextProvider;
    this.webUrlBuilderProvider = webUrlBuilderProvider;
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public ShopWebViewModel get() {
    // The argument order mirrors the ShopWebViewModel constructor. All eight parameter types
    // differ, so a swapped pair fails to compile instead of wiring the wrong dependency.
    return newInstance(getSelectedParkIdProvider.get(), retrieveJwtProvider.get(), retrieveStoredCookieProvider.get(), performLogoutProvider.get(), refreshCartProvider.get(), getBridgeContextProvider.get(), webUrlBuilderProvider.get(), swLoggerProvider.get());
  }

  /**
   * This static factory is the same as the constructor and takes the same eight providers in the
   * same order.
   */
  public static ShopWebViewModel_Factory create(
      Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<RetrieveJwt> retrieveJwtProvider,
      Provider<RetrieveStoredCookie> retrieveStoredCookieProvider,
      Provider<PerformLogout> performLogoutProvider, Provider<RefreshCart> refreshCartProvider,
      Provider<GetBridgeContext> getBridgeContextProvider,
      Provider<WebUrlBuilder> webUrlBuilderProvider, Provider<SWLogger> swLoggerProvider) {
    return new ShopWebViewModel_Factory(getSelectedParkIdProvider, retrieveJwtProvider, retrieveStoredCookieProvider, performLogoutProvider, refreshCartProvider, getBridgeContextProvider, webUrlBuilderProvider, swLoggerProvider);
  }

  /**
   * Skips the providers entirely. The caller supplies all eight dependencies, and none of them is
   * null-checked here.
   */
  public static ShopWebViewModel newInstance(GetSelectedParkId getSelectedParkId,
      RetrieveJwt retrieveJwt, RetrieveStoredCookie retrieveStoredCookie,
      PerformLogout performLogout, RefreshCart refreshCart, GetBridgeContext getBridgeContext,
      WebUrlBuilder webUrlBuilder, SWLogger swLogger) {
    return new ShopWebViewModel(getSelectedParkId, retrieveJwt, retrieveStoredCookie, performLogout, refreshCart, getBridgeContext, webUrlBuilder, swLogger);
  }
}

/*
 * Builds BuyViewModel instances from a BaseUrlPrefs provider and a GetBridgeContext provider. On
 * every call, get() draws one value from each provider and passes both to newInstance, so each
 * call constructs a new view model.
 */
package com.belmemex.mobile.shop.webview;

import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs;
import com.belmemex.mobile.domain.interactor.web.GetBridgeContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyViewModel_Factory implements Factory<BuyViewModel> {
  private final Provider<BaseUrlPrefs> baseUrlPrefsProvider;

  private final Provider<GetBridgeContext> getBridgeContextProvider;

  public BuyViewModel_Factory(Provider<BaseUrlPrefs> baseUrlPrefsProvider,
      Provider<GetBridgeContext> getBridgeContextProvider) {
    this.baseUrlPrefsProvider = baseUrlPrefsProvider;
    this.getBridgeContextProvider = getBridgeContextProvider;
  }

  @Override
  public BuyViewModel get() {
    return newInstance(baseUrlPrefsProvider.get(), getBridgeContextProvider.get());
  }

  public static BuyViewModel_Factory create(Provider<BaseUrlPrefs> baseUrlPrefsProvider,
      Provider<GetBridgeContext> getBridgeContextProvider) {
    return new BuyViewModel_Factory(baseUrlPrefsProvider, getBridgeContextProvider);
  }

  /**
   * Calls the constructor directly without any providers. Callers that already hold both
   * dependencies can use it, and no null check is done here.
   */
  public static BuyViewModel newInstance(BaseUrlPrefs baseUrlPrefs,
      GetBridgeContext getBridgeContext) {
    return new BuyViewModel(baseUrlPrefs, getBridgeContext);
  }
}

/*
 * Dagger factory for GetWebUrlsUseCase. It stores a BaseUrlPrefs provider, resolves that provider
 * in get(), and constructs the use case through the static newInstance.
 */
package com.belmemex.mobile.debugmenu.usecase;

import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWebUrlsUseCase_Factory implements Factory<GetWebUrlsUseCase> {
  private final Provider<BaseUrlPrefs> baseUrlPrefsProvider;

  public GetWebUrlsUseCase_Factory(Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    this.baseUrlPrefsProvider = baseUrlPrefsProvider;
  }

  @Override
  public GetWebUrlsUseCase get() {
    // The provider is resolved once per call and a new use case is built each time; create()
    // itself resolves nothing.
    return newInstance(baseUrlPrefsProvider.get());
  }

  public static GetWebUrlsUseCase_Factory create(Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    return new GetWebUrlsUseCase_Factory(baseUrlPrefsProvider);
  }

  public static GetWebUrlsUseCase newInstance(BaseUrlPrefs baseUrlPrefs) {
    return new GetWebUrlsUseCase(baseUrlPrefs);
  }
}

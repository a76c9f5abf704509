/*
 * Builds GetAppBaseUrlsUseCase objects for Dagger: the factory keeps a BaseUrlPrefs provider, and
 * get() resolves it and passes the result to newInstance. create() only wraps the provider.
 */
package com.belmemex.mobile.debugmenu.usecase;

import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAppBaseUrlsUseCase_Factory implements Factory<GetAppBaseUrlsUseCase> {
  private final Provider<BaseUrlPrefs> baseUrlPrefsProvider;

  public GetAppBaseUrlsUseCase_Factory(Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    this.baseUrlPrefsProvider = baseUrlPrefsProvider;
  }

  @Override
  public GetAppBaseUrlsUseCase get() {
    // Each call returns a new use case; whether the BaseUrlPrefs it gets is shared depends on how
    // the provider is scoped.
    return newInstance(baseUrlPrefsProvider.get());
  }

  public static GetAppBaseUrlsUseCase_Factory create(Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    return new GetAppBaseUrlsUseCase_Factory(baseUrlPrefsProvider);
  }

  public static GetAppBaseUrlsUseCase newInstance(BaseUrlPrefs baseUrlPrefs) {
    return new GetAppBaseUrlsUseCase(baseUrlPrefs);
  }
}

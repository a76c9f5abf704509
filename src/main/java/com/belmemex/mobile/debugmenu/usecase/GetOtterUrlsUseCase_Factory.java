/*
 * Creates GetOtterUrlsUseCase objects for Dagger. The only dependency is a BaseUrlPrefs provider,
 * which get() resolves on each call before it passes the value to newInstance.
 */
package com.belmemex.mobile.debugmenu.usecase;

import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOtterUrlsUseCase_Factory implements Factory<GetOtterUrlsUseCase> {
  private final Provider<BaseUrlPrefs> baseUrlPrefsProvider;

  public GetOtterUrlsUseCase_Factory(Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    this.baseUrlPrefsProvider = baseUrlPrefsProvider;
  }

  @Override
  public GetOtterUrlsUseCase get() {
    // There is no memoisation, so two get() calls return two separate use cases, which may share a
    // BaseUrlPrefs if the provider is scoped.
    return newInstance(baseUrlPrefsProvider.get());
  }

  public static GetOtterUrlsUseCase_Factory create(
      Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    return new GetOtterUrlsUseCase_Factory(baseUrlPrefsProvider);
  }

  public static GetOtterUrlsUseCase newInstance(BaseUrlPrefs baseUrlPrefs) {
    return new GetOtterUrlsUseCase(baseUrlPrefs);
  }
}

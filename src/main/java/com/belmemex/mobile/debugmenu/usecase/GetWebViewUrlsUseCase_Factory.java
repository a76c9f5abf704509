/*
 * Produces GetWebViewUrlsUseCase objects for Dagger. get() obtains BaseUrlPrefs from the held
 * provider and forwards it to newInstance, which calls the constructor.
 */
package com.belmemex.mobile.debugmenu.usecase;

import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWebViewUrlsUseCase_Factory implements Factory<GetWebViewUrlsUseCase> {
  private final Provider<BaseUrlPrefs> baseUrlPrefsProvider;

  public GetWebViewUrlsUseCase_Factory(Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    this.baseUrlPrefsProvider = baseUrlPrefsProvider;
  }

  @Override
  public GetWebViewUrlsUseCase get() {
    // Each call builds a separate use case; any sharing of BaseUrlPrefs comes only from the
    // provider's scope.
    return newInstance(baseUrlPrefsProvider.get());
  }

  public static GetWebViewUrlsUseCase_Factory create(
      Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    return new GetWebViewUrlsUseCase_Factory(baseUrlPrefsProvider);
  }

  public static GetWebViewUrlsUseCase newInstance(BaseUrlPrefs baseUrlPrefs) {
    return new GetWebViewUrlsUseCase(baseUrlPrefs);
  }
}

/*
 * Supplies GetMapBoxUrlsUseCase objects through Dagger's Factory interface. get() asks the stored
 * BaseUrlPrefs provider for a value and hands it to the static newInstance, which calls the
 * constructor.
 */
package com.belmemex.mobile.debugmenu.usecase;

import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMapBoxUrlsUseCase_Factory implements Factory<GetMapBoxUrlsUseCase> {
  private final Provider<BaseUrlPrefs> baseUrlPrefsProvider;

  public GetMapBoxUrlsUseCase_Factory(Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    this.baseUrlPrefsProvider = baseUrlPrefsProvider;
  }

  @Override
  public GetMapBoxUrlsUseCase get() {
    // The provider is resolved on every call, so no use case is cached here and each call yields a
    // new one.
    return newInstance(baseUrlPrefsProvider.get());
  }

  public static GetMapBoxUrlsUseCase_Factory create(
      Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    return new GetMapBoxUrlsUseCase_Factory(baseUrlPrefsProvider);
  }

  public static GetMapBoxUrlsUseCase newInstance(BaseUrlPrefs baseUrlPrefs) {
    return new GetMapBoxUrlsUseCase(baseUrlPrefs);
  }
}

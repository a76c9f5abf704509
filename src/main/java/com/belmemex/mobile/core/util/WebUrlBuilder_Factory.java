/*
 * Builds WebUrlBuilder objects for Dagger from the BaseUrlPrefs supplied by the stored provider.
 */
package com.belmemex.mobile.core.util;

import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebUrlBuilder_Factory implements Factory<WebUrlBuilder> {
  private final Provider<BaseUrlPrefs> baseUrlPrefsProvider;

  public WebUrlBuilder_Factory(Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    this.baseUrlPrefsProvider = baseUrlPrefsProvider;
  }

  @Override
  public WebUrlBuilder get() {
    return newInstance(baseUrlPrefsProvider.get());
  }

  /**
   * create only wraps the provider; BaseUrlPrefs is first requested when get runs.
   */
  public static WebUrlBuilder_Factory create(Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    return new WebUrlBuilder_Factory(baseUrlPrefsProvider);
  }

  public static WebUrlBuilder newInstance(BaseUrlPrefs baseUrlPrefs) {
    return new WebUrlBuilder(baseUrlPrefs);
  }
}

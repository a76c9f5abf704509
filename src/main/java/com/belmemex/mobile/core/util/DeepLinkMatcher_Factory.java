/*
 * Builds DeepLinkMatcher objects for Dagger, each from the BaseUrlPrefs obtained from the stored
 * provider.
 */
package com.belmemex.mobile.core.util;

import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkMatcher_Factory implements Factory<DeepLinkMatcher> {
  private final Provider<BaseUrlPrefs> baseUrlPrefsProvider;

  public DeepLinkMatcher_Factory(Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    this.baseUrlPrefsProvider = baseUrlPrefsProvider;
  }

  /**
   * Asks the provider for BaseUrlPrefs on every call, so each get returns a new matcher built from
   * whatever instance the provider yields at that moment.
   */
  @Override
  public DeepLinkMatcher get() {
    return newInstance(baseUrlPrefsProvider.get());
  }

  public static DeepLinkMatcher_Factory create(Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    return new DeepLinkMatcher_Factory(baseUrlPrefsProvider);
  }

  public static DeepLinkMatcher newInstance(BaseUrlPrefs baseUrlPrefs) {
    return new DeepLinkMatcher(baseUrlPrefs);
  }
}

/*
 * Resolves the HTTP base URL from BaseUrlPrefs through NetworkModule.INSTANCE. The prefs provider
 * is read anew on each get call.
 */
package com.belmemex.mobile.remote;

import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.HttpUrl;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvidesBaseUrlFactory implements Factory<HttpUrl> {
  private final Provider<BaseUrlPrefs> baseUrlPrefsProvider;

  public NetworkModule_ProvidesBaseUrlFactory(Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    this.baseUrlPrefsProvider = baseUrlPrefsProvider;
  }

  @Override
  public HttpUrl get() {
    return providesBaseUrl(baseUrlPrefsProvider.get());
  }

  public static NetworkModule_ProvidesBaseUrlFactory create(
      Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    return new NetworkModule_ProvidesBaseUrlFactory(baseUrlPrefsProvider);
  }

  public static HttpUrl providesBaseUrl(BaseUrlPrefs baseUrlPrefs) {
    // Unlike most of the factories alongside it, this one applies no null check, so whatever the
    // module returns reaches callers unchanged.
    return NetworkModule.INSTANCE.providesBaseUrl(baseUrlPrefs);
  }
}

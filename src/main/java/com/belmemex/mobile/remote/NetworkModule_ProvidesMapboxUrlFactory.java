/*
 * Derives the map service URL from BaseUrlPrefs through NetworkModule.INSTANCE. The prefs provider
 * is resolved on each get call.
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
public final class NetworkModule_ProvidesMapboxUrlFactory implements Factory<HttpUrl> {
  // Same prefs type that the base-URL factory reads.
  private final Provider<BaseUrlPrefs> baseUrlPrefsProvider;

  public NetworkModule_ProvidesMapboxUrlFactory(Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    this.baseUrlPrefsProvider = baseUrlPrefsProvider;
  }

  @Override
  public HttpUrl get() {
    return providesMapboxUrl(baseUrlPrefsProvider.get());
  }

  public static NetworkModule_ProvidesMapboxUrlFactory create(
      Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    return new NetworkModule_ProvidesMapboxUrlFactory(baseUrlPrefsProvider);
  }

  public static HttpUrl providesMapboxUrl(BaseUrlPrefs baseUrlPrefs) {
    // No null check is applied, unlike the Retrofit and API factories in this package, so the
    // module's return value passes straight through.
    return NetworkModule.INSTANCE.providesMapboxUrl(baseUrlPrefs);
  }
}

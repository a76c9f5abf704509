/*
 * Builds a Retrofit from a URL and a Moshi instance through NetworkModule.INSTANCE. Each time get
 * runs, both providers are resolved, URL first and then Moshi. Which HttpUrl binding feeds
 * urlProvider is chosen by the binding graph, not here.
 */
package com.belmemex.mobile.remote;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvidesMapboxRetrofitFactory implements Factory<Retrofit> {
  private final Provider<HttpUrl> urlProvider;

  // Serialiser handed to the module alongside the URL.
  private final Provider<Moshi> moshiProvider;

  public NetworkModule_ProvidesMapboxRetrofitFactory(Provider<HttpUrl> urlProvider,
      Provider<Moshi> moshiProvider) {
    this.urlProvider = urlProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    return providesMapboxRetrofit(urlProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_ProvidesMapboxRetrofitFactory create(Provider<HttpUrl> urlProvider,
      Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvidesMapboxRetrofitFactory(urlProvider, moshiProvider);
  }

  // A null Retrofit from the module throws NullPointerException at this point.
  public static Retrofit providesMapboxRetrofit(HttpUrl url, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesMapboxRetrofit(url, moshi));
  }
}

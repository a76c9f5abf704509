/*
 * Builds the Retrofit instance from three providers: a base HttpUrl, an OkHttpClient and a Moshi.
 * The URL and Moshi are resolved at once on each get(). The client is handed over only as a Lazy,
 * so it is created when NetworkModule.providesRetrofit first asks for it.
 */
package com.belmemex.mobile.remote;

import com.squareup.moshi.Moshi;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final Provider<HttpUrl> urlProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public NetworkModule_ProvidesRetrofitFactory(Provider<HttpUrl> urlProvider,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // DoubleCheck.lazy wraps the client provider so its first get() call creates the OkHttpClient
    // and caches it for this Lazy. A new Lazy is made per get() call here.
    return providesRetrofit(urlProvider.get(), DoubleCheck.lazy(clientProvider), moshiProvider.get());
  }

  public static NetworkModule_ProvidesRetrofitFactory create(Provider<HttpUrl> urlProvider,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvidesRetrofitFactory(urlProvider, clientProvider, moshiProvider);
  }

  public static Retrofit providesRetrofit(HttpUrl url, Lazy<OkHttpClient> clientLazy,
      Moshi moshi) {
    // checkNotNullFromProvides throws if NetworkModule returns null, so a null Retrofit never
    // reaches the API factories.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesRetrofit(url, clientLazy, moshi));
  }
}

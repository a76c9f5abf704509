/*
 * Creates the DirectionsApi from an injected Retrofit through NetworkModule.INSTANCE.
 * DirectionsApi resolves without an import, so it lives in com.belmemex.mobile.remote itself.
 */
package com.belmemex.mobile.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvidesDirectionsApiFactory implements Factory<DirectionsApi> {
  // Which Retrofit arrives here is decided by the binding graph, not by this class.
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesDirectionsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DirectionsApi get() {
    return providesDirectionsApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesDirectionsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesDirectionsApiFactory(retrofitProvider);
  }

  // Throws NullPointerException when the module returns null, which keeps DirectionsApi non-null
  // for anything that injects it.
  public static DirectionsApi providesDirectionsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesDirectionsApi(retrofit));
  }
}

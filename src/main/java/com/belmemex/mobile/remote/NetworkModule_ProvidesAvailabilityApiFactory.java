/*
 * Creates the AvailabilityApi from an injected Retrofit through NetworkModule.INSTANCE. The
 * Retrofit provider is resolved only when get is called, not on construction.
 */
package com.belmemex.mobile.remote;

import com.belmemex.mobile.remote.v2.AvailabilityApi;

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
public final class NetworkModule_ProvidesAvailabilityApiFactory implements Factory<AvailabilityApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesAvailabilityApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AvailabilityApi get() {
    return providesAvailabilityApi(retrofitProvider.get());
  }

  // Returns a new factory on every call; no instance is shared.
  public static NetworkModule_ProvidesAvailabilityApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesAvailabilityApiFactory(retrofitProvider);
  }

  // Rejects a null result with NullPointerException, so any consumer of AvailabilityApi receives a
  // non-null value.
  public static AvailabilityApi providesAvailabilityApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesAvailabilityApi(retrofit));
  }
}

/*
 * Creates the PointOfInterestApi, bound under the POIApi name, from an injected Retrofit through
 * NetworkModule.INSTANCE. The provider is resolved again on every get call.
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
public final class NetworkModule_ProvidesPOIApiFactory implements Factory<PointOfInterestApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesPOIApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PointOfInterestApi get() {
    return providesPOIApi(retrofitProvider.get());
  }

  // Each call returns a new factory.
  public static NetworkModule_ProvidesPOIApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesPOIApiFactory(retrofitProvider);
  }

  // A null result from the module throws NullPointerException here, so PointOfInterestApi
  // injections are never null.
  public static PointOfInterestApi providesPOIApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesPOIApi(retrofit));
  }
}

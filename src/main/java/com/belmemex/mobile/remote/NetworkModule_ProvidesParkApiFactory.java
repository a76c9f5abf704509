/*
 * Supplies ParkApi to the injection graph: each get() asks the Retrofit provider for an instance
 * and passes it to NetworkModule.providesParkApi.
 */
package com.belmemex.mobile.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesParkApiFactory implements Factory<ParkApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesParkApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ParkApi get() {
    return providesParkApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesParkApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesParkApiFactory(retrofitProvider);
  }

  public static ParkApi providesParkApi(Retrofit retrofit) {
    // A null result from the module method throws here, so consumers never receive a null ParkApi.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesParkApi(retrofit));
  }
}

/*
 * Creates the EcommApi from an injected Retrofit through NetworkModule.INSTANCE. Each get call
 * resolves the Retrofit provider and calls the module method again.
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
public final class NetworkModule_ProvidesEcommApiFactory implements Factory<EcommApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesEcommApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EcommApi get() {
    return providesEcommApi(retrofitProvider.get());
  }

  // Builds a fresh factory on each call.
  public static NetworkModule_ProvidesEcommApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesEcommApiFactory(retrofitProvider);
  }

  // Usable directly with a ready Retrofit. A null from the module becomes a NullPointerException
  // here.
  public static EcommApi providesEcommApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesEcommApi(retrofit));
  }
}

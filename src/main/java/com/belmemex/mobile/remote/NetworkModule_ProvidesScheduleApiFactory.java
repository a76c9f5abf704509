/*
 * Supplies the v2 ScheduleApi: each get() takes a Retrofit from its provider and delegates
 * creation to NetworkModule.providesScheduleApi.
 */
package com.belmemex.mobile.remote;

import com.belmemex.mobile.remote.v2.ScheduleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesScheduleApiFactory implements Factory<ScheduleApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesScheduleApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ScheduleApi get() {
    // The Retrofit provider is queried on every call, so any caching of Retrofit depends on how
    // that provider was bound.
    return providesScheduleApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesScheduleApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesScheduleApiFactory(retrofitProvider);
  }

  public static ScheduleApi providesScheduleApi(Retrofit retrofit) {
    // Guards against the module returning null by throwing instead of passing null on.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesScheduleApi(retrofit));
  }
}

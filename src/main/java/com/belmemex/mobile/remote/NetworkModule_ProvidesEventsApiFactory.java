/*
 * Produces the EventsApi by passing the Retrofit from its provider to NetworkModule.INSTANCE. This
 * class keeps no cached API, so every get call runs the module method again.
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
public final class NetworkModule_ProvidesEventsApiFactory implements Factory<EventsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesEventsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EventsApi get() {
    return providesEventsApi(retrofitProvider.get());
  }

  // Each call returns a separate factory over the given provider.
  public static NetworkModule_ProvidesEventsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesEventsApiFactory(retrofitProvider);
  }

  // Static path for callers that already hold a Retrofit. A null from the module throws
  // NullPointerException here.
  public static EventsApi providesEventsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesEventsApi(retrofit));
  }
}

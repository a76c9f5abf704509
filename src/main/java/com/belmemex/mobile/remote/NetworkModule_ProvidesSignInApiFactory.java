/*
 * Supplies SessionApi by taking a Retrofit from its provider on each get() and delegating to
 * NetworkModule.providesSignInApi.
 */
package com.belmemex.mobile.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesSignInApiFactory implements Factory<SessionApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesSignInApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SessionApi get() {
    return providesSignInApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesSignInApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesSignInApiFactory(retrofitProvider);
  }

  public static SessionApi providesSignInApi(Retrofit retrofit) {
    // A null return from the module method throws here rather than reaching code that injects
    // SessionApi.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesSignInApi(retrofit));
  }
}

/*
 * Builds the SalesChannelInterceptor by handing a GetNativeSalesChannelForCurrentPark instance to
 * NetworkModule.INSTANCE. The dependency is held as a Provider and resolved only inside get.
 * Constructing the factory therefore does not create the use case, and each get call resolves it
 * again.
 */
package com.belmemex.mobile.remote;

import com.belmemex.mobile.domain.interactor.parks.GetNativeSalesChannelForCurrentPark;
import com.belmemex.mobile.remote.interceptors.SalesChannelInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideSalesChannelInterceptorFactory implements Factory<SalesChannelInterceptor> {
  // Resolved lazily, once per get call.
  private final Provider<GetNativeSalesChannelForCurrentPark> nativeSalesChannelForCurrentParkProvider;

  public NetworkModule_ProvideSalesChannelInterceptorFactory(
      Provider<GetNativeSalesChannelForCurrentPark> nativeSalesChannelForCurrentParkProvider) {
    this.nativeSalesChannelForCurrentParkProvider = nativeSalesChannelForCurrentParkProvider;
  }

  @Override
  public SalesChannelInterceptor get() {
    return provideSalesChannelInterceptor(nativeSalesChannelForCurrentParkProvider.get());
  }

  public static NetworkModule_ProvideSalesChannelInterceptorFactory create(
      Provider<GetNativeSalesChannelForCurrentPark> nativeSalesChannelForCurrentParkProvider) {
    return new NetworkModule_ProvideSalesChannelInterceptorFactory(nativeSalesChannelForCurrentParkProvider);
  }

  // Static path usable without a factory instance. A null result from the module throws
  // NullPointerException instead of reaching whatever consumes the interceptor.
  public static SalesChannelInterceptor provideSalesChannelInterceptor(
      GetNativeSalesChannelForCurrentPark nativeSalesChannelForCurrentPark) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSalesChannelInterceptor(nativeSalesChannelForCurrentPark));
  }
}

/*
 * Creates a SalesChannelInterceptor for each get() call, handing it the
 * GetNativeSalesChannelForCurrentPark object that the stored provider resolves at that time. No
 * instance is cached by this class.
 */
package com.belmemex.mobile.remote.interceptors;

import com.belmemex.mobile.domain.interactor.parks.GetNativeSalesChannelForCurrentPark;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesChannelInterceptor_Factory implements Factory<SalesChannelInterceptor> {
  /**
   * Held as a provider rather than an instance, so resolution is deferred until get() is called.
   */
  private final Provider<GetNativeSalesChannelForCurrentPark> getNativeSalesChannelForCurrentParkProvider;

  public SalesChannelInterceptor_Factory(
      Provider<GetNativeSalesChannelForCurrentPark> getNativeSalesChannelForCurrentParkProvider) {
    this.getNativeSalesChannelForCurrentParkProvider = getNativeSalesChannelForCurrentParkProvider;
  }

  @Override
  public SalesChannelInterceptor get() {
    // The dependency is fetched fresh from the provider on every call before the interceptor is
    // constructed.
    return newInstance(getNativeSalesChannelForCurrentParkProvider.get());
  }

  public static SalesChannelInterceptor_Factory create(
      Provider<GetNativeSalesChannelForCurrentPark> getNativeSalesChannelForCurrentParkProvider) {
    return new SalesChannelInterceptor_Factory(getNativeSalesChannelForCurrentParkProvider);
  }

  /**
   * Lets callers that already have the use-case object build the interceptor directly.
   */
  public static SalesChannelInterceptor newInstance(
      GetNativeSalesChannelForCurrentPark getNativeSalesChannelForCurrentPark) {
    return new SalesChannelInterceptor(getNativeSalesChannelForCurrentPark);
  }
}

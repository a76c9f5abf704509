/*
 * Produces GetNativeSalesChannelForCurrentPark interactors for Dagger, each built with the
 * ParkRepository that the held provider gives at request time.
 */
package com.belmemex.mobile.domain.interactor.parks;

import com.belmemex.mobile.domain.repository.ParkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNativeSalesChannelForCurrentPark_Factory implements Factory<GetNativeSalesChannelForCurrentPark> {
  private final Provider<ParkRepository> repositoryProvider;

  /**
   * Stores the provider without calling it, so repository lookup is deferred until get(). A null
   * provider would fail only there, when get() dereferences it.
   */
  public GetNativeSalesChannelForCurrentPark_Factory(
      Provider<ParkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNativeSalesChannelForCurrentPark get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetNativeSalesChannelForCurrentPark_Factory create(
      Provider<ParkRepository> repositoryProvider) {
    return new GetNativeSalesChannelForCurrentPark_Factory(repositoryProvider);
  }

  public static GetNativeSalesChannelForCurrentPark newInstance(ParkRepository repository) {
    return new GetNativeSalesChannelForCurrentPark(repository);
  }
}

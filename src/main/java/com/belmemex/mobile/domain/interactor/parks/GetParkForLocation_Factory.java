/*
 * Hands out GetParkForLocation instances, each constructed around the ParkRepository that the
 * stored provider returns when get() is called.
 */
package com.belmemex.mobile.domain.interactor.parks;

import com.belmemex.mobile.domain.repository.ParkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetParkForLocation_Factory implements Factory<GetParkForLocation> {
  private final Provider<ParkRepository> repositoryProvider;

  public GetParkForLocation_Factory(Provider<ParkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The provider is consulted once per call. Two calls may therefore receive different repository
   * objects unless the provider returns a shared one.
   */
  @Override
  public GetParkForLocation get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetParkForLocation_Factory create(Provider<ParkRepository> repositoryProvider) {
    return new GetParkForLocation_Factory(repositoryProvider);
  }

  public static GetParkForLocation newInstance(ParkRepository repository) {
    return new GetParkForLocation(repository);
  }
}

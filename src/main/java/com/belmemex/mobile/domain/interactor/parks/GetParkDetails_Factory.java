/*
 * Creates GetParkDetails objects on request, backed by a ParkRepository taken from the provider
 * supplied at construction.
 */
package com.belmemex.mobile.domain.interactor.parks;

import com.belmemex.mobile.domain.repository.ParkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetParkDetails_Factory implements Factory<GetParkDetails> {
  private final Provider<ParkRepository> repositoryProvider;

  public GetParkDetails_Factory(Provider<ParkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetParkDetails get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetParkDetails_Factory create(Provider<ParkRepository> repositoryProvider) {
    return new GetParkDetails_Factory(repositoryProvider);
  }

  /**
   * Lets code build the interactor from a repository it already holds, skipping the provider.
   * get() uses this same path.
   */
  public static GetParkDetails newInstance(ParkRepository repository) {
    return new GetParkDetails(repository);
  }
}

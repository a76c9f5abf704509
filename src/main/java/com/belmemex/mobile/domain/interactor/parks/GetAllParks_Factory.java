/*
 * Builds GetAllParks instances on demand from a ParkRepository provider, resolving the repository
 * again for each instance.
 */
package com.belmemex.mobile.domain.interactor.parks;

import com.belmemex.mobile.domain.repository.ParkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllParks_Factory implements Factory<GetAllParks> {
  private final Provider<ParkRepository> repositoryProvider;

  public GetAllParks_Factory(Provider<ParkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Returns a new GetAllParks on every call. This class keeps no instance from one call to the
   * next.
   */
  @Override
  public GetAllParks get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetAllParks_Factory create(Provider<ParkRepository> repositoryProvider) {
    return new GetAllParks_Factory(repositoryProvider);
  }

  public static GetAllParks newInstance(ParkRepository repository) {
    return new GetAllParks(repository);
  }
}

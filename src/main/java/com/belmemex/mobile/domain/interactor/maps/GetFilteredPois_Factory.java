/*
 * Builds GetFilteredPois objects on request. Each call to get takes a PointOfInterestRepository
 * from the stored provider and passes it to the constructor through newInstance.
 */
package com.belmemex.mobile.domain.interactor.maps;

import com.belmemex.mobile.domain.repository.PointOfInterestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFilteredPois_Factory implements Factory<GetFilteredPois> {
  private final Provider<PointOfInterestRepository> repositoryProvider;

  public GetFilteredPois_Factory(Provider<PointOfInterestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFilteredPois get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetFilteredPois_Factory create(
      Provider<PointOfInterestRepository> repositoryProvider) {
    return new GetFilteredPois_Factory(repositoryProvider);
  }

  /**
   * Lets a caller holding a repository build the use case directly, without going through a
   * provider.
   */
  public static GetFilteredPois newInstance(PointOfInterestRepository repository) {
    return new GetFilteredPois(repository);
  }
}

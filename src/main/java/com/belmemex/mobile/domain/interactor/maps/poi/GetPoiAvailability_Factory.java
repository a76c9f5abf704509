/*
 * Hands out GetPoiAvailability objects on request, each built around whatever
 * PointOfInterestRepository the stored provider returns at that time.
 */
package com.belmemex.mobile.domain.interactor.maps.poi;

import com.belmemex.mobile.domain.repository.PointOfInterestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPoiAvailability_Factory implements Factory<GetPoiAvailability> {
  private final Provider<PointOfInterestRepository> repositoryProvider;

  /**
   * Only keeps the provider reference. No repository is resolved here, so constructing the factory
   * does not cause a repository to be created.
   */
  public GetPoiAvailability_Factory(Provider<PointOfInterestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPoiAvailability get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetPoiAvailability_Factory create(
      Provider<PointOfInterestRepository> repositoryProvider) {
    return new GetPoiAvailability_Factory(repositoryProvider);
  }

  public static GetPoiAvailability newInstance(PointOfInterestRepository repository) {
    return new GetPoiAvailability(repository);
  }
}

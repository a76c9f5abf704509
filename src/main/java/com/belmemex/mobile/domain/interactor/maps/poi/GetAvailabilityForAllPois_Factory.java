/*
 * Supplies GetAvailabilityForAllPois instances through Dagger's Factory contract. It wraps an
 * AvailabilityRepository provider whose value is fetched only when get() runs.
 */
package com.belmemex.mobile.domain.interactor.maps.poi;

import com.belmemex.mobile.domain.repository.AvailabilityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAvailabilityForAllPois_Factory implements Factory<GetAvailabilityForAllPois> {
  private final Provider<AvailabilityRepository> repositoryProvider;

  public GetAvailabilityForAllPois_Factory(
      Provider<AvailabilityRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAvailabilityForAllPois get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetAvailabilityForAllPois_Factory create(
      Provider<AvailabilityRepository> repositoryProvider) {
    return new GetAvailabilityForAllPois_Factory(repositoryProvider);
  }

  /**
   * Builds the interactor straight from a repository already in hand, with no provider involved.
   * get() routes through this method, so both paths construct the object the same way.
   */
  public static GetAvailabilityForAllPois newInstance(AvailabilityRepository repository) {
    return new GetAvailabilityForAllPois(repository);
  }
}

/*
 * Produces a new GetWaitTimeForPoi per request, using an AvailabilityRepository drawn from the
 * provider passed in at construction.
 */
package com.belmemex.mobile.domain.interactor.maps.poi;

import com.belmemex.mobile.domain.repository.AvailabilityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWaitTimeForPoi_Factory implements Factory<GetWaitTimeForPoi> {
  private final Provider<AvailabilityRepository> repositoryProvider;

  public GetWaitTimeForPoi_Factory(Provider<AvailabilityRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetWaitTimeForPoi get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor: it returns a new factory that wraps the given provider
   * and does no repository lookup of its own.
   */
  public static GetWaitTimeForPoi_Factory create(
      Provider<AvailabilityRepository> repositoryProvider) {
    return new GetWaitTimeForPoi_Factory(repositoryProvider);
  }

  public static GetWaitTimeForPoi newInstance(AvailabilityRepository repository) {
    return new GetWaitTimeForPoi(repository);
  }
}

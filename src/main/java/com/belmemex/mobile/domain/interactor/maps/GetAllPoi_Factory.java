/*
 * Builds GetAllPoi objects on request. Every call to get fetches a PointOfInterestRepository from
 * the stored provider and passes it to the constructor through newInstance.
 */
package com.belmemex.mobile.domain.interactor.maps;

import com.belmemex.mobile.domain.repository.PointOfInterestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllPoi_Factory implements Factory<GetAllPoi> {
  private final Provider<PointOfInterestRepository> poiRepositoryProvider;

  public GetAllPoi_Factory(Provider<PointOfInterestRepository> poiRepositoryProvider) {
    this.poiRepositoryProvider = poiRepositoryProvider;
  }

  @Override
  public GetAllPoi get() {
    return newInstance(poiRepositoryProvider.get());
  }

  /**
   * Wraps the provider without calling it, deferring the repository lookup until get runs.
   */
  public static GetAllPoi_Factory create(
      Provider<PointOfInterestRepository> poiRepositoryProvider) {
    return new GetAllPoi_Factory(poiRepositoryProvider);
  }

  public static GetAllPoi newInstance(PointOfInterestRepository poiRepository) {
    return new GetAllPoi(poiRepository);
  }
}

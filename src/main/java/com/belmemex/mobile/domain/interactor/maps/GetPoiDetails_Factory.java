/*
 * Builds GetPoiDetails objects on request: get pulls a PointOfInterestRepository from the stored
 * provider, and newInstance wraps it in a new GetPoiDetails.
 */
package com.belmemex.mobile.domain.interactor.maps;

import com.belmemex.mobile.domain.repository.PointOfInterestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPoiDetails_Factory implements Factory<GetPoiDetails> {
  private final Provider<PointOfInterestRepository> poiRepositoryProvider;

  public GetPoiDetails_Factory(Provider<PointOfInterestRepository> poiRepositoryProvider) {
    this.poiRepositoryProvider = poiRepositoryProvider;
  }

  /**
   * Nothing is cached here; each call queries the provider again and returns a fresh
   * GetPoiDetails.
   */
  @Override
  public GetPoiDetails get() {
    return newInstance(poiRepositoryProvider.get());
  }

  public static GetPoiDetails_Factory create(
      Provider<PointOfInterestRepository> poiRepositoryProvider) {
    return new GetPoiDetails_Factory(poiRepositoryProvider);
  }

  public static GetPoiDetails newInstance(PointOfInterestRepository poiRepository) {
    return new GetPoiDetails(poiRepository);
  }
}

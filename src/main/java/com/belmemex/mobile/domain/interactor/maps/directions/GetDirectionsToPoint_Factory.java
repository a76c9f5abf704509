/*
 * Builds GetDirectionsToPoint objects for Dagger, taking a DirectionsRepository from a held
 * Provider at the moment each instance is requested.
 */
package com.belmemex.mobile.domain.interactor.maps.directions;

import com.belmemex.mobile.domain.repository.DirectionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDirectionsToPoint_Factory implements Factory<GetDirectionsToPoint> {
  private final Provider<DirectionsRepository> repositoryProvider;

  public GetDirectionsToPoint_Factory(Provider<DirectionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call asks the provider for the repository again and constructs a fresh
   * GetDirectionsToPoint, so this factory caches nothing between calls.
   */
  @Override
  public GetDirectionsToPoint get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetDirectionsToPoint_Factory create(
      Provider<DirectionsRepository> repositoryProvider) {
    return new GetDirectionsToPoint_Factory(repositoryProvider);
  }

  public static GetDirectionsToPoint newInstance(DirectionsRepository repository) {
    return new GetDirectionsToPoint(repository);
  }
}

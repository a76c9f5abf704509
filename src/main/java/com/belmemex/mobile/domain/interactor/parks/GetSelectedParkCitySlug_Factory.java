/*
 * Builds GetSelectedParkCitySlug objects for Dagger, each wired to the ParkRepository that the
 * held provider returns when an instance is requested.
 */
package com.belmemex.mobile.domain.interactor.parks;

import com.belmemex.mobile.domain.repository.ParkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSelectedParkCitySlug_Factory implements
    Factory<GetSelectedParkCitySlug> {
  private final Provider<ParkRepository> repositoryProvider;

  public GetSelectedParkCitySlug_Factory(Provider<ParkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSelectedParkCitySlug get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor: it wraps the given provider in a new factory without
   * resolving it, so no repository is created yet.
   */
  public static GetSelectedParkCitySlug_Factory create(
      Provider<ParkRepository> repositoryProvider) {
    return new GetSelectedParkCitySlug_Factory(repositoryProvider);
  }

  public static GetSelectedParkCitySlug newInstance(ParkRepository repository) {
    return new GetSelectedParkCitySlug(repository);
  }
}

/*
 * Supplies DefaultDirectionsRepository objects to Dagger. Each get() resolves the directions API
 * and the directions response mapper from their providers and passes both through newInstance to
 * the repository constructor, yielding a new repository on every call.
 */
package com.belmemex.mobile.data.repository;

import com.belmemex.mobile.data.mapper.maps.directions.DirectionsResponseMapper;
import com.belmemex.mobile.remote.DirectionsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultDirectionsRepository_Factory implements Factory<DefaultDirectionsRepository> {
  private final Provider<DirectionsApi> directionsApiProvider;

  private final Provider<DirectionsResponseMapper> directionsResponseMapperProvider;

  public DefaultDirectionsRepository_Factory(Provider<DirectionsApi> directionsApiProvider,
      Provider<DirectionsResponseMapper> directionsResponseMapperProvider) {
    this.directionsApiProvider = directionsApiProvider;
    this.directionsResponseMapperProvider = directionsResponseMapperProvider;
  }

  @Override
  public DefaultDirectionsRepository get() {
    return newInstance(directionsApiProvider.get(), directionsResponseMapperProvider.get());
  }

  /**
   * Keeps the providers unresolved; nothing is fetched until get() runs.
   */
  public static DefaultDirectionsRepository_Factory create(
      Provider<DirectionsApi> directionsApiProvider,
      Provider<DirectionsResponseMapper> directionsResponseMapperProvider) {
    return new DefaultDirectionsRepository_Factory(directionsApiProvider, directionsResponseMapperProvider);
  }

  /**
   * Gives callers that already hold both objects a direct way to construct the repository,
   * skipping the providers.
   */
  public static DefaultDirectionsRepository newInstance(DirectionsApi directionsApi,
      DirectionsResponseMapper directionsResponseMapper) {
    return new DefaultDirectionsRepository(directionsApi, directionsResponseMapper);
  }
}

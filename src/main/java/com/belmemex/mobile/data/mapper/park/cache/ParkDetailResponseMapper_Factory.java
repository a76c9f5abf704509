/*
 * Builds ParkDetailResponseMapper objects for Dagger from a Moshi provider and a
 * CoordinateResponseMapper provider held in final fields. Each get() resolves both providers and
 * passes the results to newInstance, which calls the mapper's two-argument constructor. Callers
 * that already hold both values can use newInstance directly and skip the providers.
 */
package com.belmemex.mobile.data.mapper.park.cache;

import com.belmemex.mobile.data.mapper.maps.cache.CoordinateResponseMapper;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkDetailResponseMapper_Factory implements Factory<ParkDetailResponseMapper> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<CoordinateResponseMapper> coordinateResponseMapperProvider;

  public ParkDetailResponseMapper_Factory(Provider<Moshi> moshiProvider,
      Provider<CoordinateResponseMapper> coordinateResponseMapperProvider) {
    this.moshiProvider = moshiProvider;
    this.coordinateResponseMapperProvider = coordinateResponseMapperProvider;
  }

  @Override
  public ParkDetailResponseMapper get() {
    return newInstance(moshiProvider.get(), coordinateResponseMapperProvider.get());
  }

  public static ParkDetailResponseMapper_Factory create(Provider<Moshi> moshiProvider,
      Provider<CoordinateResponseMapper> coordinateResponseMapperProvider) {
    // Allocates a new factory per call because each one carries the caller's providers.
    return new ParkDetailResponseMapper_Factory(moshiProvider, coordinateResponseMapperProvider);
  }

  public static ParkDetailResponseMapper newInstance(Moshi moshi,
      CoordinateResponseMapper coordinateResponseMapper) {
    return new ParkDetailResponseMapper(moshi, coordinateResponseMapper);
  }
}

/*
 * Builds PointOfInterestResponseMapper objects for Dagger from two providers, one for a
 * CoordinateResponseMapper and one for a Moshi instance. The providers are stored at construction.
 * Each get() pulls a value from both and passes them to newInstance, so any reuse of those values
 * is decided by the providers, not by this class.
 */
package com.belmemex.mobile.data.mapper.maps.cache;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointOfInterestResponseMapper_Factory implements Factory<PointOfInterestResponseMapper> {
  private final Provider<CoordinateResponseMapper> coordinateResponseMapperProvider;

  private final Provider<Moshi> moshiProvider;

  public PointOfInterestResponseMapper_Factory(
      Provider<CoordinateResponseMapper> coordinateResponseMapperProvider,
      Provider<Moshi> moshiProvider) {
    this.coordinateResponseMapperProvider = coordinateResponseMapperProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public PointOfInterestResponseMapper get() {
    // Java evaluates arguments left to right, so the coordinate mapper is fetched before Moshi,
    // matching the order of the constructor's parameters.
    return newInstance(coordinateResponseMapperProvider.get(), moshiProvider.get());
  }

  public static PointOfInterestResponseMapper_Factory create(
      Provider<CoordinateResponseMapper> coordinateResponseMapperProvider,
      Provider<Moshi> moshiProvider) {
    return new PointOfInterestResponseMapper_Factory(coordinateResponseMapperProvider, moshiProvider);
  }

  public static PointOfInterestResponseMapper newInstance(
      CoordinateResponseMapper coordinateResponseMapper, Moshi moshi) {
    return new PointOfInterestResponseMapper(coordinateResponseMapper, moshi);
  }
}

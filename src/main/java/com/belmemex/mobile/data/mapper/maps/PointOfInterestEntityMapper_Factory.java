/*
 * Supplies PointOfInterestEntityMapper instances to Dagger, combining a Moshi with a
 * CoordinateEntityMapper. Each get call resolves both providers and builds a new mapper from them.
 */
package com.belmemex.mobile.data.mapper.maps;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointOfInterestEntityMapper_Factory implements Factory<PointOfInterestEntityMapper> {
  private final Provider<Moshi> moshiProvider;

  /**
   * This field is typed as the concrete CoordinateEntityMapper class, not the Mapper interface, so
   * the binding must provide exactly that class.
   */
  private final Provider<CoordinateEntityMapper> coordinateEntityMapperProvider;

  public PointOfInterestEntityMapper_Factory(Provider<Moshi> moshiProvider,
      Provider<CoordinateEntityMapper> coordinateEntityMapperProvider) {
    this.moshiProvider = moshiProvider;
    this.coordinateEntityMapperProvider = coordinateEntityMapperProvider;
  }

  @Override
  public PointOfInterestEntityMapper get() {
    // The Moshi comes first and the coordinate mapper second, matching the constructor. Swapping
    // them would break compilation, since their types differ.
    return newInstance(moshiProvider.get(), coordinateEntityMapperProvider.get());
  }

  public static PointOfInterestEntityMapper_Factory create(Provider<Moshi> moshiProvider,
      Provider<CoordinateEntityMapper> coordinateEntityMapperProvider) {
    return new PointOfInterestEntityMapper_Factory(moshiProvider, coordinateEntityMapperProvider);
  }

  public static PointOfInterestEntityMapper newInstance(Moshi moshi,
      CoordinateEntityMapper coordinateEntityMapper) {
    return new PointOfInterestEntityMapper(moshi, coordinateEntityMapper);
  }
}

/*
 * Produces ParkDetailEntityMapper objects for Dagger, wiring in a Moshi instance and a
 * CoordinateEntityMapper. create() wraps the two providers in a new factory, and get() resolves
 * both on every call and forwards them to newInstance. newInstance can also be called directly
 * when the values are already at hand.
 */
package com.belmemex.mobile.data.mapper.park;

import com.belmemex.mobile.data.mapper.maps.CoordinateEntityMapper;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkDetailEntityMapper_Factory implements Factory<ParkDetailEntityMapper> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<CoordinateEntityMapper> coordinateEntityMapperProvider;

  public ParkDetailEntityMapper_Factory(Provider<Moshi> moshiProvider,
      Provider<CoordinateEntityMapper> coordinateEntityMapperProvider) {
    this.moshiProvider = moshiProvider;
    this.coordinateEntityMapperProvider = coordinateEntityMapperProvider;
  }

  @Override
  public ParkDetailEntityMapper get() {
    // The argument order, Moshi then the coordinate mapper, must track the ParkDetailEntityMapper
    // constructor. Because the two types differ, a mismatch would not compile.
    return newInstance(moshiProvider.get(), coordinateEntityMapperProvider.get());
  }

  public static ParkDetailEntityMapper_Factory create(Provider<Moshi> moshiProvider,
      Provider<CoordinateEntityMapper> coordinateEntityMapperProvider) {
    return new ParkDetailEntityMapper_Factory(moshiProvider, coordinateEntityMapperProvider);
  }

  public static ParkDetailEntityMapper newInstance(Moshi moshi,
      CoordinateEntityMapper coordinateEntityMapper) {
    return new ParkDetailEntityMapper(moshi, coordinateEntityMapper);
  }
}

/*
 * Creates ParkAvailabilityResponseMapper objects for Dagger by combining a Moshi instance with a
 * mapper from ShowTimeResponse to ShowTime. The second dependency is typed by the Mapper interface
 * rather than a concrete class, so the availability mapper receives whichever implementation is
 * bound to that type. get() resolves both providers on each call and passes them to newInstance.
 */
package com.belmemex.mobile.data.mapper.poi;

import com.belmemex.mobile.domain.common.Mapper;
import com.belmemex.mobile.domain.model.park.ShowTime;
import com.belmemex.mobile.remote.model.park.ShowTimeResponse;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkAvailabilityResponseMapper_Factory implements Factory<ParkAvailabilityResponseMapper> {
  private final Provider<Moshi> moshiProvider;

  /**
   * Holds the show time mapper provider that is queried for each new availability mapper.
   */
  private final Provider<Mapper<ShowTimeResponse, ShowTime>> showTimeResponseMapperProvider;

  public ParkAvailabilityResponseMapper_Factory(Provider<Moshi> moshiProvider,
      Provider<Mapper<ShowTimeResponse, ShowTime>> showTimeResponseMapperProvider) {
    this.moshiProvider = moshiProvider;
    this.showTimeResponseMapperProvider = showTimeResponseMapperProvider;
  }

  @Override
  public ParkAvailabilityResponseMapper get() {
    // Both providers are queried on each call, in the constructor's parameter order.
    return newInstance(moshiProvider.get(), showTimeResponseMapperProvider.get());
  }

  public static ParkAvailabilityResponseMapper_Factory create(Provider<Moshi> moshiProvider,
      Provider<Mapper<ShowTimeResponse, ShowTime>> showTimeResponseMapperProvider) {
    return new ParkAvailabilityResponseMapper_Factory(moshiProvider, showTimeResponseMapperProvider);
  }

  public static ParkAvailabilityResponseMapper newInstance(Moshi moshi,
      Mapper<ShowTimeResponse, ShowTime> showTimeResponseMapper) {
    return new ParkAvailabilityResponseMapper(moshi, showTimeResponseMapper);
  }
}

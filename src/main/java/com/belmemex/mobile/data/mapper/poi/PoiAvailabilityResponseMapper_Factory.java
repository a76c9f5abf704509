/*
 * Creates PoiAvailabilityResponseMapper objects for Dagger from a Moshi instance and a
 * Mapper<ShowTimeResponse, ShowTime>, both held as providers in final fields. It has the same
 * shape as the park availability factory in this package. get() resolves both providers on each
 * call and forwards them to newInstance, and create() allocates a new factory per call because it
 * stores the given providers.
 */
package com.belmemex.mobile.data.mapper.poi;

import com.belmemex.mobile.domain.common.Mapper;
import com.belmemex.mobile.domain.model.park.ShowTime;
import com.belmemex.mobile.remote.model.park.ShowTimeResponse;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PoiAvailabilityResponseMapper_Factory implements Factory<PoiAvailabilityResponseMapper> {
  private final Provider<Moshi> moshiProvider;

  /**
   * Typed by the Mapper interface, so the injected implementation is whatever Dagger binds to that
   * generic type.
   */
  private final Provider<Mapper<ShowTimeResponse, ShowTime>> showTimeResponseMapperProvider;

  public PoiAvailabilityResponseMapper_Factory(Provider<Moshi> moshiProvider,
      Provider<Mapper<ShowTimeResponse, ShowTime>> showTimeResponseMapperProvider) {
    this.moshiProvider = moshiProvider;
    this.showTimeResponseMapperProvider = showTimeResponseMapperProvider;
  }

  @Override
  public PoiAvailabilityResponseMapper get() {
    return newInstance(moshiProvider.get(), showTimeResponseMapperProvider.get());
  }

  public static PoiAvailabilityResponseMapper_Factory create(Provider<Moshi> moshiProvider,
      Provider<Mapper<ShowTimeResponse, ShowTime>> showTimeResponseMapperProvider) {
    return new PoiAvailabilityResponseMapper_Factory(moshiProvider, showTimeResponseMapperProvider);
  }

  public static PoiAvailabilityResponseMapper newInstance(Moshi moshi,
      Mapper<ShowTimeResponse, ShowTime> showTimeResponseMapper) {
    return new PoiAvailabilityResponseMapper(moshi, showTimeResponseMapper);
  }
}

/*
 * Supplies PoiAvailabilityEntityMapper objects to Dagger. Each get() asks the stored provider for
 * a Moshi and hands it to newInstance, which calls the mapper constructor, so every get() yields a
 * separate mapper.
 */
package com.belmemex.mobile.data.mapper.poi.cache;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PoiAvailabilityEntityMapper_Factory implements Factory<PoiAvailabilityEntityMapper> {
  private final Provider<Moshi> moshiProvider;

  public PoiAvailabilityEntityMapper_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public PoiAvailabilityEntityMapper get() {
    return newInstance(moshiProvider.get());
  }

  /**
   * Wraps the provider without calling it; no Moshi is requested until get() runs.
   */
  public static PoiAvailabilityEntityMapper_Factory create(Provider<Moshi> moshiProvider) {
    return new PoiAvailabilityEntityMapper_Factory(moshiProvider);
  }

  public static PoiAvailabilityEntityMapper newInstance(Moshi moshi) {
    return new PoiAvailabilityEntityMapper(moshi);
  }
}

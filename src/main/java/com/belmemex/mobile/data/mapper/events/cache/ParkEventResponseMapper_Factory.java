/*
 * Supplies ParkEventResponseMapper instances to Dagger. Each get call reads a Moshi from the held
 * provider and builds a new mapper around it.
 */
package com.belmemex.mobile.data.mapper.events.cache;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkEventResponseMapper_Factory implements Factory<ParkEventResponseMapper> {
  private final Provider<Moshi> moshiProvider;

  public ParkEventResponseMapper_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ParkEventResponseMapper get() {
    // Resolving Moshi here on every call means this factory keeps no instance of its own and
    // defers sharing decisions to the provider.
    return newInstance(moshiProvider.get());
  }

  public static ParkEventResponseMapper_Factory create(Provider<Moshi> moshiProvider) {
    return new ParkEventResponseMapper_Factory(moshiProvider);
  }

  public static ParkEventResponseMapper newInstance(Moshi moshi) {
    return new ParkEventResponseMapper(moshi);
  }
}

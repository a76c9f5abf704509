/*
 * Supplies AnnualPassEntityMapper instances to Dagger. Each get call reads a Moshi from the held
 * provider and builds a new mapper around it.
 */
package com.belmemex.mobile.data.mapper.ecomm;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnualPassEntityMapper_Factory implements Factory<AnnualPassEntityMapper> {
  private final Provider<Moshi> moshiProvider;

  public AnnualPassEntityMapper_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public AnnualPassEntityMapper get() {
    // The provider is read here and not in the constructor, so Moshi is resolved only when a
    // mapper is actually requested.
    return newInstance(moshiProvider.get());
  }

  public static AnnualPassEntityMapper_Factory create(Provider<Moshi> moshiProvider) {
    return new AnnualPassEntityMapper_Factory(moshiProvider);
  }

  public static AnnualPassEntityMapper newInstance(Moshi moshi) {
    return new AnnualPassEntityMapper(moshi);
  }
}

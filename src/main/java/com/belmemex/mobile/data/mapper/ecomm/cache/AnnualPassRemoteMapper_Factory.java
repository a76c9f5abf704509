/*
 * Supplies AnnualPassRemoteMapper instances to Dagger. Each get call takes a Moshi from the held
 * provider and constructs a new mapper with it.
 */
package com.belmemex.mobile.data.mapper.ecomm.cache;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnualPassRemoteMapper_Factory implements Factory<AnnualPassRemoteMapper> {
  private final Provider<Moshi> moshiProvider;

  public AnnualPassRemoteMapper_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public AnnualPassRemoteMapper get() {
    // The Moshi is fetched on each call rather than stored, so its lifetime follows whatever scope
    // the provider applies.
    return newInstance(moshiProvider.get());
  }

  public static AnnualPassRemoteMapper_Factory create(Provider<Moshi> moshiProvider) {
    return new AnnualPassRemoteMapper_Factory(moshiProvider);
  }

  public static AnnualPassRemoteMapper newInstance(Moshi moshi) {
    return new AnnualPassRemoteMapper(moshi);
  }
}

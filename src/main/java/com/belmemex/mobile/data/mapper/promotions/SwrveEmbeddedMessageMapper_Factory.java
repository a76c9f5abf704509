/*
 * Supplies SwrveEmbeddedMessageMapper objects to Dagger. Each get() takes a Moshi from the stored
 * provider and passes it through newInstance to the mapper constructor, giving a fresh mapper on
 * every call.
 */
package com.belmemex.mobile.data.mapper.promotions;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwrveEmbeddedMessageMapper_Factory implements Factory<SwrveEmbeddedMessageMapper> {
  private final Provider<Moshi> moshiProvider;

  public SwrveEmbeddedMessageMapper_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public SwrveEmbeddedMessageMapper get() {
    return newInstance(moshiProvider.get());
  }

  public static SwrveEmbeddedMessageMapper_Factory create(Provider<Moshi> moshiProvider) {
    return new SwrveEmbeddedMessageMapper_Factory(moshiProvider);
  }

  /**
   * Lets callers that already hold a Moshi build the mapper directly, skipping the provider.
   */
  public static SwrveEmbeddedMessageMapper newInstance(Moshi moshi) {
    return new SwrveEmbeddedMessageMapper(moshi);
  }
}

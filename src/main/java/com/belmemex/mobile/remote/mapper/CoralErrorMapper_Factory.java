/*
 * Creates a CoralErrorMapper for each get() call. It resolves a Moshi instance and an SWLogger
 * from their providers, in that order, and passes both to the mapper's constructor.
 */
package com.belmemex.mobile.remote.mapper;

import com.belmemex.mobile.reporting.SWLogger;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoralErrorMapper_Factory implements Factory<CoralErrorMapper> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<SWLogger> swLoggerProvider;

  public CoralErrorMapper_Factory(Provider<Moshi> moshiProvider,
      Provider<SWLogger> swLoggerProvider) {
    this.moshiProvider = moshiProvider;
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public CoralErrorMapper get() {
    // Both providers are consulted on every call, and Moshi is resolved before SWLogger.
    return newInstance(moshiProvider.get(), swLoggerProvider.get());
  }

  public static CoralErrorMapper_Factory create(Provider<Moshi> moshiProvider,
      Provider<SWLogger> swLoggerProvider) {
    return new CoralErrorMapper_Factory(moshiProvider, swLoggerProvider);
  }

  /**
   * Parameter order must match the CoralErrorMapper constructor.
   */
  public static CoralErrorMapper newInstance(Moshi moshi, SWLogger swLogger) {
    return new CoralErrorMapper(moshi, swLogger);
  }
}

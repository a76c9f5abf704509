/*
 * Builds the Moshi serialiser through NetworkModule.INSTANCE. It passes an SWLogger that is
 * resolved from its provider on every get call.
 */
package com.belmemex.mobile.remote;

import com.belmemex.mobile.reporting.SWLogger;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvidesMoshiFactory implements Factory<Moshi> {
  // Logger handed to the module while it builds the Moshi instance.
  private final Provider<SWLogger> swLoggerProvider;

  public NetworkModule_ProvidesMoshiFactory(Provider<SWLogger> swLoggerProvider) {
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public Moshi get() {
    return providesMoshi(swLoggerProvider.get());
  }

  public static NetworkModule_ProvidesMoshiFactory create(Provider<SWLogger> swLoggerProvider) {
    return new NetworkModule_ProvidesMoshiFactory(swLoggerProvider);
  }

  // Throws NullPointerException if the module returns null, so no Moshi injected through this
  // binding is null.
  public static Moshi providesMoshi(SWLogger swLogger) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesMoshi(swLogger));
  }
}

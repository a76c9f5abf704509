/*
 * Supplies the HttpLoggingInterceptor level taken from NetworkSettings.providesLoggingLevel. The
 * factory has no dependencies, so one shared instance serves every caller.
 */
package com.belmemex.mobile.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkSettings_ProvidesLoggingLevelFactory implements Factory<HttpLoggingInterceptor.Level> {
  @Override
  public HttpLoggingInterceptor.Level get() {
    return providesLoggingLevel();
  }

  public static NetworkSettings_ProvidesLoggingLevelFactory create() {
    // Every call returns the same holder-backed instance rather than a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor.Level providesLoggingLevel() {
    return Preconditions.checkNotNullFromProvides(NetworkSettings.INSTANCE.providesLoggingLevel());
  }

  /**
   * The holder class is initialized only when create() first touches INSTANCE, which makes the
   * singleton lazy and thread-safe through JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final NetworkSettings_ProvidesLoggingLevelFactory INSTANCE = new NetworkSettings_ProvidesLoggingLevelFactory();
  }
}

/*
 * Creates a new AppVersionInterceptor on every get(). It resolves the Android Context from its
 * provider each time and passes it to the interceptor's constructor.
 */
package com.belmemex.mobile.remote.interceptors;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppVersionInterceptor_Factory implements Factory<AppVersionInterceptor> {
  private final Provider<Context> contextProvider;

  public AppVersionInterceptor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppVersionInterceptor get() {
    // No caching happens here, so two get() calls yield two distinct interceptors.
    return newInstance(contextProvider.get());
  }

  public static AppVersionInterceptor_Factory create(Provider<Context> contextProvider) {
    return new AppVersionInterceptor_Factory(contextProvider);
  }

  public static AppVersionInterceptor newInstance(Context context) {
    return new AppVersionInterceptor(context);
  }
}

/*
 * Creates a LocationHeadersInterceptor for each get() call. The interceptor's only dependency is a
 * UserLocationRepository resolved from its provider at that time. Scoping of the repository
 * depends entirely on how that provider was bound.
 */
package com.belmemex.mobile.remote.interceptors;

import com.belmemex.mobile.location.UserLocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationHeadersInterceptor_Factory implements Factory<LocationHeadersInterceptor> {
  private final Provider<UserLocationRepository> userLocationRepositoryProvider;

  public LocationHeadersInterceptor_Factory(
      Provider<UserLocationRepository> userLocationRepositoryProvider) {
    this.userLocationRepositoryProvider = userLocationRepositoryProvider;
  }

  @Override
  public LocationHeadersInterceptor get() {
    // Each call yields a new interceptor, while the repository instance may be shared depending on
    // its provider.
    return newInstance(userLocationRepositoryProvider.get());
  }

  public static LocationHeadersInterceptor_Factory create(
      Provider<UserLocationRepository> userLocationRepositoryProvider) {
    return new LocationHeadersInterceptor_Factory(userLocationRepositoryProvider);
  }

  /**
   * Builds the interceptor from a repository the caller already holds, skipping the provider
   * lookup.
   */
  public static LocationHeadersInterceptor newInstance(
      UserLocationRepository userLocationRepository) {
    return new LocationHeadersInterceptor(userLocationRepository);
  }
}

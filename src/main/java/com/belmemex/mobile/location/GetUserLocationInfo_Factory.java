/*
 * Creates GetUserLocationInfo objects for Dagger. On every get() call it pulls a
 * UserLocationRepository from the stored provider and hands it to the constructor.
 */
package com.belmemex.mobile.location;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserLocationInfo_Factory implements Factory<GetUserLocationInfo> {
  private final Provider<UserLocationRepository> userLocationRepositoryProvider;

  public GetUserLocationInfo_Factory(
      Provider<UserLocationRepository> userLocationRepositoryProvider) {
    this.userLocationRepositoryProvider = userLocationRepositoryProvider;
  }

  @Override
  public GetUserLocationInfo get() {
    return newInstance(userLocationRepositoryProvider.get());
  }

  public static GetUserLocationInfo_Factory create(
      Provider<UserLocationRepository> userLocationRepositoryProvider) {
    return new GetUserLocationInfo_Factory(userLocationRepositoryProvider);
  }

  /**
   * Static path that skips providers, for callers that already hold a repository.
   */
  public static GetUserLocationInfo newInstance(
      UserLocationRepository userLocationRepository) {
    return new GetUserLocationInfo(userLocationRepository);
  }
}

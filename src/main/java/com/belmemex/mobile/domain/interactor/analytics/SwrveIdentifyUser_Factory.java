/*
 * Builds SwrveIdentifyUser objects on request. At each call to get, the stored provider supplies a
 * SwrveIdentityRepository, and newInstance passes it to the constructor.
 */
package com.belmemex.mobile.domain.interactor.analytics;

import com.belmemex.mobile.domain.repository.analytics.SwrveIdentityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwrveIdentifyUser_Factory implements Factory<SwrveIdentifyUser> {
  private final Provider<SwrveIdentityRepository> swrveIdentityRepositoryProvider;

  public SwrveIdentifyUser_Factory(
      Provider<SwrveIdentityRepository> swrveIdentityRepositoryProvider) {
    this.swrveIdentityRepositoryProvider = swrveIdentityRepositoryProvider;
  }

  /**
   * Each call resolves the provider afresh and constructs a new SwrveIdentifyUser, so no instance
   * is cached here.
   */
  @Override
  public SwrveIdentifyUser get() {
    return newInstance(swrveIdentityRepositoryProvider.get());
  }

  public static SwrveIdentifyUser_Factory create(
      Provider<SwrveIdentityRepository> swrveIdentityRepositoryProvider) {
    return new SwrveIdentifyUser_Factory(swrveIdentityRepositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository build the use case directly, without going
   * through any provider.
   */
  public static SwrveIdentifyUser newInstance(SwrveIdentityRepository swrveIdentityRepository) {
    return new SwrveIdentifyUser(swrveIdentityRepository);
  }
}

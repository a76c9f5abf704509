/*
 * Builds GetUniqueUserId objects on request. Each call to get pulls a UserRepository from the
 * stored provider and hands it to the constructor through newInstance.
 */
package com.belmemex.mobile.domain.interactor.analytics;

import com.belmemex.mobile.domain.repository.analytics.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUniqueUserId_Factory implements Factory<GetUniqueUserId> {
  private final Provider<UserRepository> repositoryProvider;

  public GetUniqueUserId_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The provider is asked for a repository on every call, so each call returns a new
   * GetUniqueUserId.
   */
  @Override
  public GetUniqueUserId get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetUniqueUserId_Factory create(Provider<UserRepository> repositoryProvider) {
    return new GetUniqueUserId_Factory(repositoryProvider);
  }

  public static GetUniqueUserId newInstance(UserRepository repository) {
    return new GetUniqueUserId(repository);
  }
}

/*
 * Supplies PerformLogout to Dagger from a session repository provider and an IsLoggedInWithPasses
 * provider. Neither provider is read until get(), which fetches both, the repository first, and
 * passes them to newInstance, so every get() builds a separate PerformLogout.
 */
package com.belmemex.mobile.domain.interactor.session;

import com.belmemex.mobile.domain.interactor.loadscreen.IsLoggedInWithPasses;
import com.belmemex.mobile.domain.repository.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerformLogout_Factory implements Factory<PerformLogout> {
  private final Provider<SessionRepository> repositoryProvider;

  private final Provider<IsLoggedInWithPasses> isLoggedInWithPassesProvider;

  public PerformLogout_Factory(Provider<SessionRepository> repositoryProvider,
      Provider<IsLoggedInWithPasses> isLoggedInWithPassesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.isLoggedInWithPassesProvider = isLoggedInWithPassesProvider;
  }

  @Override
  public PerformLogout get() {
    return newInstance(repositoryProvider.get(), isLoggedInWithPassesProvider.get());
  }

  public static PerformLogout_Factory create(Provider<SessionRepository> repositoryProvider,
      Provider<IsLoggedInWithPasses> isLoggedInWithPassesProvider) {
    return new PerformLogout_Factory(repositoryProvider, isLoggedInWithPassesProvider);
  }

  /**
   * Takes dependencies that are already resolved, so it bypasses the providers entirely, and its
   * argument order follows the PerformLogout constructor.
   */
  public static PerformLogout newInstance(SessionRepository repository,
      IsLoggedInWithPasses isLoggedInWithPasses) {
    return new PerformLogout(repository, isLoggedInWithPasses);
  }
}

/*
 * Supplies DetermineLoggedInState to Dagger from a single session repository provider. The
 * provider stays unresolved until get(), which reads it and passes the result to newInstance.
 * newInstance can also be called directly with a repository already in hand, which skips the
 * provider.
 */
package com.belmemex.mobile.domain.interactor.session;

import com.belmemex.mobile.domain.repository.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetermineLoggedInState_Factory
        implements Factory<DetermineLoggedInState> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public DetermineLoggedInState_Factory(
          Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public DetermineLoggedInState get() {
    return newInstance(sessionRepositoryProvider.get());
  }

  public static DetermineLoggedInState_Factory create(
          Provider<SessionRepository> sessionRepositoryProvider) {
    return new DetermineLoggedInState_Factory(sessionRepositoryProvider);
  }

  public static DetermineLoggedInState newInstance(
          SessionRepository sessionRepository) {
    return new DetermineLoggedInState(sessionRepository);
  }
}

/*
 * Supplies GetActiveUser from a session repository provider. create() or the constructor stores
 * the provider, and each get() reads it once and builds a new GetActiveUser through newInstance,
 * which does nothing beyond calling the constructor.
 */
package com.belmemex.mobile.domain.interactor.session;

import com.belmemex.mobile.domain.repository.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetActiveUser_Factory implements Factory<GetActiveUser> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GetActiveUser_Factory(Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetActiveUser get() {
    return newInstance(sessionRepositoryProvider.get());
  }

  public static GetActiveUser_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetActiveUser_Factory(sessionRepositoryProvider);
  }

  /**
   * There is no null check, so the repository is passed straight through.
   */
  public static GetActiveUser newInstance(SessionRepository sessionRepository) {
    return new GetActiveUser(sessionRepository);
  }
}

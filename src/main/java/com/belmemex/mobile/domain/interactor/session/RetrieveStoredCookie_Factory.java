/*
 * Supplies RetrieveStoredCookie from a session repository provider, and nothing is resolved when
 * the factory is created. get() reads the provider each time it is called and passes the
 * repository to newInstance, which constructs a new RetrieveStoredCookie without checking its
 * argument.
 */
package com.belmemex.mobile.domain.interactor.session;

import com.belmemex.mobile.domain.repository.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrieveStoredCookie_Factory
    implements Factory<RetrieveStoredCookie> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public RetrieveStoredCookie_Factory(
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public RetrieveStoredCookie get() {
    return newInstance(sessionRepositoryProvider.get());
  }

  public static RetrieveStoredCookie_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new RetrieveStoredCookie_Factory(sessionRepositoryProvider);
  }

  public static RetrieveStoredCookie newInstance(SessionRepository sessionRepository) {
    return new RetrieveStoredCookie(sessionRepository);
  }
}

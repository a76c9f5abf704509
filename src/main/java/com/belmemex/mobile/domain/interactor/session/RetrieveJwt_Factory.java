/*
 * Supplies RetrieveJwt to Dagger from one session repository provider. The constructor or create()
 * only stores the provider. Resolving happens only in get(), which reads the provider and builds a
 * fresh RetrieveJwt through newInstance on every call.
 */
package com.belmemex.mobile.domain.interactor.session;

import com.belmemex.mobile.domain.repository.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrieveJwt_Factory implements Factory<RetrieveJwt> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public RetrieveJwt_Factory(Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public RetrieveJwt get() {
    return newInstance(sessionRepositoryProvider.get());
  }

  public static RetrieveJwt_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new RetrieveJwt_Factory(sessionRepositoryProvider);
  }

  public static RetrieveJwt newInstance(SessionRepository sessionRepository) {
    return new RetrieveJwt(sessionRepository);
  }
}

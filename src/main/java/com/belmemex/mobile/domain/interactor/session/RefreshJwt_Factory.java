/*
 * Supplies RefreshJwt from a session repository provider. The provider is held unresolved, and
 * each get() reads it once and passes the repository to newInstance. newInstance simply calls the
 * RefreshJwt constructor, so callers that already hold a repository can use it directly.
 */
package com.belmemex.mobile.domain.interactor.session;

import com.belmemex.mobile.domain.repository.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshJwt_Factory implements Factory<RefreshJwt> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public RefreshJwt_Factory(Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public RefreshJwt get() {
    return newInstance(sessionRepositoryProvider.get());
  }

  public static RefreshJwt_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new RefreshJwt_Factory(sessionRepositoryProvider);
  }

  public static RefreshJwt newInstance(SessionRepository sessionRepository) {
    return new RefreshJwt(sessionRepository);
  }
}

/*
 * Supplies GetAccountDetails to Dagger from a session repository provider. create() wraps the
 * provider in a new factory without reading it. get() reads the provider on each call and passes
 * the repository to newInstance, so repeated get() calls yield separate GetAccountDetails objects.
 */
package com.belmemex.mobile.domain.interactor.session.account;

import com.belmemex.mobile.domain.repository.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAccountDetails_Factory
    implements Factory<GetAccountDetails> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GetAccountDetails_Factory(
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetAccountDetails get() {
    return newInstance(sessionRepositoryProvider.get());
  }

  public static GetAccountDetails_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetAccountDetails_Factory(sessionRepositoryProvider);
  }

  public static GetAccountDetails newInstance(SessionRepository sessionRepository) {
    return new GetAccountDetails(sessionRepository);
  }
}

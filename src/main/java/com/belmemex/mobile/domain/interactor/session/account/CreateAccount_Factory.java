/*
 * Supplies CreateAccount from a session repository provider, which is stored on construction. Each
 * get() reads the provider and builds a new CreateAccount through newInstance, which callers with
 * a repository already in hand can also call directly.
 */
package com.belmemex.mobile.domain.interactor.session.account;

import com.belmemex.mobile.domain.repository.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAccount_Factory implements Factory<CreateAccount> {
  private final Provider<SessionRepository> repositoryProvider;

  public CreateAccount_Factory(Provider<SessionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateAccount get() {
    return newInstance(repositoryProvider.get());
  }

  public static CreateAccount_Factory create(
      Provider<SessionRepository> repositoryProvider) {
    return new CreateAccount_Factory(repositoryProvider);
  }

  public static CreateAccount newInstance(SessionRepository repository) {
    return new CreateAccount(repository);
  }
}

/*
 * Creates CheckOnboardingComplete interactors for Dagger, each wired to the SessionRepository that
 * the held provider yields when get() is invoked.
 */
package com.belmemex.mobile.domain.interactor.onboarding;

import com.belmemex.mobile.domain.repository.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckOnboardingComplete_Factory implements Factory<CheckOnboardingComplete> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public CheckOnboardingComplete_Factory(Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * The provider's result is not checked. A provider that throws passes its exception straight to
   * the caller, and a null result is handed unchanged to the constructor.
   */
  @Override
  public CheckOnboardingComplete get() {
    return newInstance(sessionRepositoryProvider.get());
  }

  public static CheckOnboardingComplete_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new CheckOnboardingComplete_Factory(sessionRepositoryProvider);
  }

  public static CheckOnboardingComplete newInstance(SessionRepository sessionRepository) {
    return new CheckOnboardingComplete(sessionRepository);
  }
}

/*
 * Supplies SetOnboardingComplete objects, each taking the SessionRepository that the stored
 * provider returns. It has the same shape as the CheckOnboardingComplete factory, which depends on
 * the same repository type.
 */
package com.belmemex.mobile.domain.interactor.onboarding;

import com.belmemex.mobile.domain.repository.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetOnboardingComplete_Factory implements Factory<SetOnboardingComplete> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SetOnboardingComplete_Factory(Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SetOnboardingComplete get() {
    return newInstance(sessionRepositoryProvider.get());
  }

  public static SetOnboardingComplete_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new SetOnboardingComplete_Factory(sessionRepositoryProvider);
  }

  /**
   * Constructs the interactor directly from a given SessionRepository. get() delegates here after
   * resolving the provider, so there is a single construction path.
   */
  public static SetOnboardingComplete newInstance(SessionRepository sessionRepository) {
    return new SetOnboardingComplete(sessionRepository);
  }
}

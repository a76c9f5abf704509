/*
 * Supplies PerformSignIn to Dagger from three providers: the session repository, the
 * IsLoggedInWithPasses interactor and the SwrveIdentifyUser interactor. The constructor and
 * create() only store these providers, so nothing is resolved until get(). Each get() reads all
 * three and hands them to newInstance, which produces a new PerformSignIn on every call.
 */
package com.belmemex.mobile.domain.interactor.session;

import com.belmemex.mobile.domain.interactor.analytics.SwrveIdentifyUser;
import com.belmemex.mobile.domain.interactor.loadscreen.IsLoggedInWithPasses;
import com.belmemex.mobile.domain.repository.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerformSignIn_Factory implements Factory<PerformSignIn> {
  private final Provider<SessionRepository> repositoryProvider;

  private final Provider<IsLoggedInWithPasses> isLoggedInWithPassesProvider;

  private final Provider<SwrveIdentifyUser> swrveIdentifyUserProvider;

  public PerformSignIn_Factory(Provider<SessionRepository> repositoryProvider,
      Provider<IsLoggedInWithPasses> isLoggedInWithPassesProvider,
      Provider<SwrveIdentifyUser> swrveIdentifyUserProvider) {
    this.repositoryProvider = repositoryProvider;
    this.isLoggedInWithPassesProvider = isLoggedInWithPassesProvider;
    this.swrveIdentifyUserProvider = swrveIdentifyUserProvider;
  }

  @Override
  public PerformSignIn get() {
    // Providers are read in constructor-parameter order: the repository, then the passes check,
    // then the user identifier. Whatever each one returns, null included, is passed on unchecked.
    return newInstance(repositoryProvider.get(), isLoggedInWithPassesProvider.get(), swrveIdentifyUserProvider.get());
  }

  public static PerformSignIn_Factory create(Provider<SessionRepository> repositoryProvider,
      Provider<IsLoggedInWithPasses> isLoggedInWithPassesProvider,
      Provider<SwrveIdentifyUser> swrveIdentifyUserProvider) {
    return new PerformSignIn_Factory(repositoryProvider, isLoggedInWithPassesProvider, swrveIdentifyUserProvider);
  }

  public static PerformSignIn newInstance(SessionRepository repository,
      IsLoggedInWithPasses isLoggedInWithPasses, SwrveIdentifyUser swrveIdentifyUser) {
    return new PerformSignIn(repository, isLoggedInWithPasses, swrveIdentifyUser);
  }
}

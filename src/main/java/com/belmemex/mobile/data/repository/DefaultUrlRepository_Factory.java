/*
 * Produces DefaultUrlRepository objects for Dagger from two Providers, for DetermineLoggedInState
 * and GetAnnualPasses. get resolves both on every call and passes them to newInstance, which calls
 * the repository constructor.
 */
package com.belmemex.mobile.data.repository;

import com.belmemex.mobile.domain.interactor.ecomm.GetAnnualPasses;
import com.belmemex.mobile.domain.interactor.session.DetermineLoggedInState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultUrlRepository_Factory implements Factory<DefaultUrlRepository> {
  private final Provider<DetermineLoggedInState> determineLoggedInStateProvider;

  private final Provider<GetAnnualPasses> getAnnualPassesProvider;

  public DefaultUrlRepository_Factory(Provider<DetermineLoggedInState> determineLoggedInStateProvider,
      Provider<GetAnnualPasses> getAnnualPassesProvider) {
    this.determineLoggedInStateProvider = determineLoggedInStateProvider;
    this.getAnnualPassesProvider = getAnnualPassesProvider;
  }

  @Override
  public DefaultUrlRepository get() {
    // Both providers are called at once, DetermineLoggedInState first, and a new repository is
    // returned each time. Nothing here is wrapped in a Lazy.
    return newInstance(determineLoggedInStateProvider.get(), getAnnualPassesProvider.get());
  }

  /**
   * Stores the two providers without calling them.
   */
  public static DefaultUrlRepository_Factory create(
      Provider<DetermineLoggedInState> determineLoggedInStateProvider,
      Provider<GetAnnualPasses> getAnnualPassesProvider) {
    return new DefaultUrlRepository_Factory(determineLoggedInStateProvider, getAnnualPassesProvider);
  }

  public static DefaultUrlRepository newInstance(DetermineLoggedInState determineLoggedInState,
      GetAnnualPasses getAnnualPasses) {
    return new DefaultUrlRepository(determineLoggedInState, getAnnualPasses);
  }
}

/*
 * Builds IsLoggedInWithPasses objects from two other use cases, a DetermineLoggedInState and a
 * GetAnnualPasses, each supplied by its own provider. At every call to get, both providers are
 * resolved and the results are passed to the constructor through newInstance.
 */
package com.belmemex.mobile.domain.interactor.loadscreen;

import com.belmemex.mobile.domain.interactor.ecomm.GetAnnualPasses;
import com.belmemex.mobile.domain.interactor.session.DetermineLoggedInState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsLoggedInWithPasses_Factory implements Factory<IsLoggedInWithPasses> {
  private final Provider<DetermineLoggedInState> isLoggedInProvider;

  private final Provider<GetAnnualPasses> hasActivePassesProvider;

  public IsLoggedInWithPasses_Factory(
      Provider<DetermineLoggedInState> isLoggedInProvider,
      Provider<GetAnnualPasses> hasActivePassesProvider) {
    this.isLoggedInProvider = isLoggedInProvider;
    this.hasActivePassesProvider = hasActivePassesProvider;
  }

  /**
   * Arguments are evaluated left to right, so isLoggedInProvider is asked first and
   * hasActivePassesProvider second. A new IsLoggedInWithPasses is returned each time.
   */
  @Override
  public IsLoggedInWithPasses get() {
    return newInstance(isLoggedInProvider.get(), hasActivePassesProvider.get());
  }

  public static IsLoggedInWithPasses_Factory create(
      Provider<DetermineLoggedInState> isLoggedInProvider,
      Provider<GetAnnualPasses> hasActivePassesProvider) {
    return new IsLoggedInWithPasses_Factory(isLoggedInProvider, hasActivePassesProvider);
  }

  public static IsLoggedInWithPasses newInstance(DetermineLoggedInState isLoggedIn,
      GetAnnualPasses hasActivePasses) {
    return new IsLoggedInWithPasses(isLoggedIn, hasActivePasses);
  }
}

/*
 * Builds GetAnnualPasses objects from two providers, one yielding a GetActiveUser and one an
 * EcommRepository. Both are resolved at each call to get and passed to the constructor through
 * newInstance.
 */
package com.belmemex.mobile.domain.interactor.ecomm;

import com.belmemex.mobile.domain.interactor.session.GetActiveUser;
import com.belmemex.mobile.domain.repository.EcommRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAnnualPasses_Factory implements Factory<GetAnnualPasses> {
  private final Provider<GetActiveUser> userEmailProvider;

  private final Provider<EcommRepository> ecommRepositoryProvider;

  public GetAnnualPasses_Factory(
      Provider<GetActiveUser> userEmailProvider,
      Provider<EcommRepository> ecommRepositoryProvider) {
    this.userEmailProvider = userEmailProvider;
    this.ecommRepositoryProvider = ecommRepositoryProvider;
  }

  /**
   * Java evaluates arguments left to right, so userEmailProvider is queried before
   * ecommRepositoryProvider on every call. Each call yields a new GetAnnualPasses.
   */
  @Override
  public GetAnnualPasses get() {
    return newInstance(userEmailProvider.get(), ecommRepositoryProvider.get());
  }

  /**
   * Stores the providers without calling them, so nothing is resolved until get runs.
   */
  public static GetAnnualPasses_Factory create(
      Provider<GetActiveUser> userEmailProvider,
      Provider<EcommRepository> ecommRepositoryProvider) {
    return new GetAnnualPasses_Factory(userEmailProvider, ecommRepositoryProvider);
  }

  public static GetAnnualPasses newInstance(GetActiveUser userEmail,
      EcommRepository ecommRepository) {
    return new GetAnnualPasses(userEmail, ecommRepository);
  }
}

/*
 * Builds LoginViewModel instances for Dagger from a PerformSignIn provider and a CoralErrorMapper
 * provider. Both providers are resolved on each get() call and passed to the constructor through
 * newInstance.
 */
package com.belmemex.mobile.login;

import com.belmemex.mobile.domain.interactor.session.PerformSignIn;
import com.belmemex.mobile.remote.mapper.CoralErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<PerformSignIn> performSignInProvider;

  private final Provider<CoralErrorMapper> coralErrorMapperProvider;

  public LoginViewModel_Factory(Provider<PerformSignIn> performSignInProvider,
      Provider<CoralErrorMapper> coralErrorMapperProvider) {
    this.performSignInProvider = performSignInProvider;
    this.coralErrorMapperProvider = coralErrorMapperProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call constructs a new view model. Keeping a single instance per screen is up to the
    // caller of get().
    return newInstance(performSignInProvider.get(), coralErrorMapperProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<PerformSignIn> performSignInProvider,
      Provider<CoralErrorMapper> coralErrorMapperProvider) {
    return new LoginViewModel_Factory(performSignInProvider, coralErrorMapperProvider);
  }

  /**
   * Takes both dependencies directly, bypassing the providers.
   */
  public static LoginViewModel newInstance(PerformSignIn performSignIn,
      CoralErrorMapper coralErrorMapper) {
    return new LoginViewModel(performSignIn, coralErrorMapper);
  }
}

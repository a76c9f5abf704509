/*
 * Builds AccountCreationViewModel instances from providers for sign-in, account creation and error
 * mapping. The constructor and create only capture the three providers. Each get() pulls the
 * dependencies and passes them to newInstance, which calls the view-model constructor. newInstance
 * can also be called directly with ready dependencies, bypassing the providers.
 */
package com.belmemex.mobile.signup;

import com.belmemex.mobile.domain.interactor.session.PerformSignIn;
import com.belmemex.mobile.domain.interactor.session.account.CreateAccount;
import com.belmemex.mobile.remote.mapper.CoralErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountCreationViewModel_Factory implements Factory<AccountCreationViewModel> {
  private final Provider<PerformSignIn> performSignInProvider;

  private final Provider<CreateAccount> createAccountProvider;

  private final Provider<CoralErrorMapper> coralErrorMapperProvider;

  public AccountCreationViewModel_Factory(Provider<PerformSignIn> performSignInProvider,
      Provider<CreateAccount> createAccountProvider,
      Provider<CoralErrorMapper> coralErrorMapperProvider) {
    this.performSignInProvider = performSignInProvider;
    this.createAccountProvider = createAccountProvider;
    this.coralErrorMapperProvider = coralErrorMapperProvider;
  }

  @Override
  public AccountCreationViewModel get() {
    // Every call builds a new view model; whether the three dependencies are shared between view
    // models depends on what the providers return.
    return newInstance(performSignInProvider.get(), createAccountProvider.get(), coralErrorMapperProvider.get());
  }

  public static AccountCreationViewModel_Factory create(
      Provider<PerformSignIn> performSignInProvider,
      Provider<CreateAccount> createAccountProvider,
      Provider<CoralErrorMapper> coralErrorMapperProvider) {
    return new AccountCreationViewModel_Factory(performSignInProvider, createAccountProvider, coralErrorMapperProvider);
  }

  // Argument order must match the view-model constructor: sign-in, account creation, then error
  // mapper.
  public static AccountCreationViewModel newInstance(PerformSignIn performSignIn,
      CreateAccount createAccount, CoralErrorMapper coralErrorMapper) {
    return new AccountCreationViewModel(performSignIn, createAccount, coralErrorMapper);
  }
}

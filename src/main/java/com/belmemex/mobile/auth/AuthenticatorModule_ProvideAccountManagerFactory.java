/*
 * Supplies the Android AccountManager for Dagger. On each get() it passes a context from its
 * provider to AuthenticatorModule.INSTANCE.provideAccountManager.
 */
package com.belmemex.mobile.auth;

import android.accounts.AccountManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthenticatorModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final Provider<Context> contextProvider;

  public AuthenticatorModule_ProvideAccountManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountManager get() {
    return provideAccountManager(contextProvider.get());
  }

  public static AuthenticatorModule_ProvideAccountManagerFactory create(
      Provider<Context> contextProvider) {
    return new AuthenticatorModule_ProvideAccountManagerFactory(contextProvider);
  }

  public static AccountManager provideAccountManager(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null;
    // otherwise it returns the module's value unchanged. Consumers therefore never receive a null
    // AccountManager from this binding.
    return Preconditions.checkNotNullFromProvides(AuthenticatorModule.INSTANCE.provideAccountManager(context));
  }
}

/*
 * Produces AuthenticationManager objects for Dagger from an AccountManager, a Tink Aead and an
 * SWLogger. Each get() call reads the three providers once and forwards the values to newInstance,
 * which invokes the manager's constructor. create does the same as the constructor, and
 * newInstance serves callers that already have the dependencies.
 */
package com.belmemex.mobile.auth;

import android.accounts.AccountManager;

import com.google.crypto.tink.Aead;
import com.belmemex.mobile.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthenticationManager_Factory implements Factory<AuthenticationManager> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Aead> aeadProvider;

  private final Provider<SWLogger> swLoggerProvider;

  public AuthenticationManager_Factory(Provider<AccountManager> accountManagerProvider,
      Provider<Aead> aeadProvider, Provider<SWLogger> swLoggerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.aeadProvider = aeadProvider;
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public AuthenticationManager get() {
    // A fresh AuthenticationManager comes back on every call, so a single shared instance would
    // have to come from scoping applied around this factory.
    return newInstance(accountManagerProvider.get(), aeadProvider.get(), swLoggerProvider.get());
  }

  public static AuthenticationManager_Factory create(
      Provider<AccountManager> accountManagerProvider, Provider<Aead> aeadProvider,
      Provider<SWLogger> swLoggerProvider) {
    return new AuthenticationManager_Factory(accountManagerProvider, aeadProvider, swLoggerProvider);
  }

  public static AuthenticationManager newInstance(AccountManager accountManager, Aead aead,
      SWLogger swLogger) {
    return new AuthenticationManager(accountManager, aead, swLogger);
  }
}

/*
 * Creates AccountAuthenticator instances for Dagger from six dependencies: a context, a
 * SessionRepository, the Android AccountManager, a Tink Aead, an SWLogger and a
 * LaunchIntentFactory. The constructor keeps one provider per dependency. get() resolves all six
 * in a fixed order and passes them positionally to newInstance, which calls the authenticator's
 * constructor. create wraps providers the same way, and newInstance builds an authenticator
 * directly from values the caller already has.
 */
package com.belmemex.mobile.auth;

import android.accounts.AccountManager;
import android.content.Context;

import com.google.crypto.tink.Aead;
import com.belmemex.mobile.domain.repository.SessionRepository;
import com.belmemex.mobile.launcher.LaunchIntentFactory;
import com.belmemex.mobile.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountAuthenticator_Factory implements Factory<AccountAuthenticator> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Aead> aeadProvider;

  private final Provider<SWLogger> swLoggerProvider;

  // Holds the provider for the LaunchIntentFactory given to the authenticator; its value becomes
  // the sixth and last constructor argument.
  private final Provider<LaunchIntentFactory> launchLoginIntentFactoryProvider;

  public AccountAuthenticator_Factory(Provider<Context> contextProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Aead> aeadProvider,
      Provider<SWLogger> swLoggerProvider,
      Provider<LaunchIntentFactory> launchLoginIntentFactoryProvider) {
    this.contextProvider = contextProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.aeadProvider = aeadProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.launchLoginIntentFactoryProvider = launchLoginIntentFactoryProvider;
  }

  @Override
  public AccountAuthenticator get() {
    // The providers are queried in the order the constructor declares its parameters. Each call
    // returns a new authenticator, while whether its dependencies are shared depends on how the
    // providers are scoped.
    return newInstance(contextProvider.get(), sessionRepositoryProvider.get(), accountManagerProvider.get(), aeadProvider.get(), swLoggerProvider.get(), launchLoginIntentFactoryProvider.get());
  }

  public static AccountAuthenticator_Factory create(Provider<Context> contextProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Aead> aeadProvider,
      Provider<SWLogger> swLoggerProvider,
      Provider<LaunchIntentFactory> launchLoginIntentFactoryProvider) {
    return new AccountAuthenticator_Factory(contextProvider, sessionRepositoryProvider, accountManagerProvider, aeadProvider, swLoggerProvider, launchLoginIntentFactoryProvider);
  }

  public static AccountAuthenticator newInstance(Context context,
      SessionRepository sessionRepository, AccountManager accountManager, Aead aead,
      SWLogger swLogger, LaunchIntentFactory launchLoginIntentFactory) {
    return new AccountAuthenticator(context, sessionRepository, accountManager, aead, swLogger, launchLoginIntentFactory);
  }
}

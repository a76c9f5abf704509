/*
 * Creates DefaultSessionRepository objects for Dagger from eleven Providers, one per constructor
 * dependency. create only stores the providers. get resolves them and forwards the values to
 * newInstance, which calls the repository constructor with the same argument order.
 * SharedPreferences is the one dependency delivered as a Lazy, so reading it waits until the
 * repository first calls Lazy.get.
 */
package com.belmemex.mobile.data.repository;

import android.accounts.AccountManager;
import android.content.SharedPreferences;

import com.belmemex.mobile.auth.AuthenticationManager;
import com.belmemex.mobile.cache.room.SessionDatabase;
import com.belmemex.mobile.crypto.SecureAuthCrypto;
import com.belmemex.mobile.data.mapper.session.account.AccountCreationMapper;
import com.belmemex.mobile.data.mapper.session.account.AccountDetailEntityMapper;
import com.belmemex.mobile.data.mapper.session.account.cache.AccountDetailsResponseMapper;
import com.belmemex.mobile.domain.repository.EcommRepository;
import com.belmemex.mobile.remote.SessionApi;
import com.belmemex.mobile.reporting.SWLogger;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSessionRepository_Factory implements Factory<DefaultSessionRepository> {
  private final Provider<SessionDatabase> sessionDatabaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SessionApi> sessionApiProvider;

  private final Provider<AccountCreationMapper> accountCreationMapperProvider;

  private final Provider<AccountDetailsResponseMapper> accountDetailsResponseMapperProvider;

  private final Provider<AccountDetailEntityMapper> accountDetailEntityMapperProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  /**
   * Supplies the Android platform AccountManager from whatever binding the graph holds. Like every
   * provider here except SharedPreferences, it is called again on each get.
   */
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<EcommRepository> ecommRepositoryProvider;

  private final Provider<SecureAuthCrypto> secureAuthCryptoProvider;

  private final Provider<SWLogger> swLoggerProvider;

  /**
   * Assigns each provider to its field without calling it. The parameter order here, in create and
   * in newInstance stays aligned with the repository constructor. All eleven types are distinct,
   * so a misplaced argument fails to compile rather than wiring the wrong dependency.
   */
  public DefaultSessionRepository_Factory(Provider<SessionDatabase> sessionDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SessionApi> sessionApiProvider,
      Provider<AccountCreationMapper> accountCreationMapperProvider,
      Provider<AccountDetailsResponseMapper> accountDetailsResponseMapperProvider,
      Provider<AccountDetailEntityMapper> accountDetailEntityMapperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<EcommRepository> ecommRepositoryProvider,
      Provider<SecureAuthCrypto> secureAuthCryptoProvider, Provider<SWLogger> swLoggerProvider) {
    this.sessionDatabaseProvider = sessionDatabaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.sessionApiProvider = sessionApiProvider;
    this.accountCreationMapperProvider = accountCreationMapperProvider;
    this.accountDetailsResponseMapperProvider = accountDetailsResponseMapperProvider;
    this.accountDetailEntityMapperProvider = accountDetailEntityMapperProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.ecommRepositoryProvider = ecommRepositoryProvider;
    this.secureAuthCryptoProvider = secureAuthCryptoProvider;
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public DefaultSessionRepository get() {
    // Each call makes ten provider get calls in argument order and builds a new repository. Only
    // sharedPreferencesProvider is left unresolved: DoubleCheck.lazy wraps it, so its value is
    // fetched on the first Lazy.get and then reused by that repository. An exception from any of
    // the ten providers aborts construction.
    return newInstance(sessionDatabaseProvider.get(), DoubleCheck.lazy(sharedPreferencesProvider), sessionApiProvider.get(), accountCreationMapperProvider.get(), accountDetailsResponseMapperProvider.get(), accountDetailEntityMapperProvider.get(), authenticationManagerProvider.get(), accountManagerProvider.get(), ecommRepositoryProvider.get(), secureAuthCryptoProvider.get(), swLoggerProvider.get());
  }

  /**
   * Static entry point for wiring the factory into a component. It passes the eleven providers
   * through to the constructor in the same order.
   */
  public static DefaultSessionRepository_Factory create(
      Provider<SessionDatabase> sessionDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SessionApi> sessionApiProvider,
      Provider<AccountCreationMapper> accountCreationMapperProvider,
      Provider<AccountDetailsResponseMapper> accountDetailsResponseMapperProvider,
      Provider<AccountDetailEntityMapper> accountDetailEntityMapperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<EcommRepository> ecommRepositoryProvider,
      Provider<SecureAuthCrypto> secureAuthCryptoProvider, Provider<SWLogger> swLoggerProvider) {
    return new DefaultSessionRepository_Factory(sessionDatabaseProvider, sharedPreferencesProvider, sessionApiProvider, accountCreationMapperProvider, accountDetailsResponseMapperProvider, accountDetailEntityMapperProvider, authenticationManagerProvider, accountManagerProvider, ecommRepositoryProvider, secureAuthCryptoProvider, swLoggerProvider);
  }

  /**
   * Builds the repository from values that are already resolved, for callers that do not go
   * through the providers. sharedPreferences still has to be supplied as a Lazy, matching the
   * repository constructor.
   */
  public static DefaultSessionRepository newInstance(SessionDatabase sessionDatabase,
      Lazy<SharedPreferences> sharedPreferences, SessionApi sessionApi,
      AccountCreationMapper accountCreationMapper, AccountDetailsResponseMapper accountDetailsResponseMapper,
      AccountDetailEntityMapper accountDetailEntityMapper, AuthenticationManager authenticationManager,
      AccountManager accountManager, EcommRepository ecommRepository,
      SecureAuthCrypto secureAuthCrypto, SWLogger swLogger) {
    return new DefaultSessionRepository(sessionDatabase, sharedPreferences, sessionApi, accountCreationMapper, accountDetailsResponseMapper, accountDetailEntityMapper, authenticationManager, accountManager, ecommRepository, secureAuthCrypto, swLogger);
  }
}

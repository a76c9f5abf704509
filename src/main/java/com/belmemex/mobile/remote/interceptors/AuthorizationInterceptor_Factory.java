/*
 * Builds an AuthorizationInterceptor from four collaborators: SessionRepository, SWLogger,
 * SecureAuthCrypto and Launcher. Each get() resolves all four providers and constructs a fresh
 * interceptor. create() keeps only the providers, so no dependency is touched until get() runs.
 * newInstance allows construction from already-resolved objects.
 */
package com.belmemex.mobile.remote.interceptors;

import com.belmemex.mobile.crypto.SecureAuthCrypto;
import com.belmemex.mobile.domain.repository.SessionRepository;
import com.belmemex.mobile.launcher.Launcher;
import com.belmemex.mobile.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationInterceptor_Factory implements Factory<AuthorizationInterceptor> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<SecureAuthCrypto> secureAuthCryptoProvider;

  private final Provider<Launcher> launcherProvider;

  public AuthorizationInterceptor_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SWLogger> swLoggerProvider,
      Provider<SecureAuthCrypto> secureAuthCryptoProvider, Provider<Launcher> launcherProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.secureAuthCryptoProvider = secureAuthCryptoProvider;
    this.launcherProvider = launcherProvider;
  }

  @Override
  public AuthorizationInterceptor get() {
    // Providers are resolved left to right in constructor order. If one provider's get() throws,
    // the providers after it are not called and no interceptor is built.
    return newInstance(sessionRepositoryProvider.get(), swLoggerProvider.get(), secureAuthCryptoProvider.get(), launcherProvider.get());
  }

  /**
   * Stores providers only; nothing is resolved yet.
   */
  public static AuthorizationInterceptor_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider, Provider<SWLogger> swLoggerProvider,
      Provider<SecureAuthCrypto> secureAuthCryptoProvider, Provider<Launcher> launcherProvider) {
    return new AuthorizationInterceptor_Factory(sessionRepositoryProvider, swLoggerProvider, secureAuthCryptoProvider, launcherProvider);
  }

  /**
   * Argument order must match the AuthorizationInterceptor constructor exactly, because swapping
   * parameters of the same type would not fail to compile.
   */
  public static AuthorizationInterceptor newInstance(SessionRepository sessionRepository,
      SWLogger swLogger, SecureAuthCrypto secureAuthCrypto, Launcher launcher) {
    return new AuthorizationInterceptor(sessionRepository, swLogger, secureAuthCrypto, launcher);
  }
}

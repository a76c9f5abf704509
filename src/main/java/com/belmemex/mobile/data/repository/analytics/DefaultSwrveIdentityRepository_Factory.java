/*
 * Builds DefaultSwrveIdentityRepository instances for Dagger injection from three providers. get()
 * resolves the login-state interactor and the session repository on every call, but wraps the
 * shared preferences provider in a DoubleCheck lazy, so the preferences are fetched only when the
 * repository first asks for them and are then cached. create() packages the providers into a
 * factory, and newInstance() is the single path to the repository constructor.
 */
package com.belmemex.mobile.data.repository.analytics;

import android.content.SharedPreferences;

import com.belmemex.mobile.domain.interactor.session.DetermineLoggedInState;
import com.belmemex.mobile.domain.repository.SessionRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSwrveIdentityRepository_Factory implements Factory<DefaultSwrveIdentityRepository> {
  private final Provider<DetermineLoggedInState> isUserLoggedInProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DefaultSwrveIdentityRepository_Factory(
      Provider<DetermineLoggedInState> isUserLoggedInProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.isUserLoggedInProvider = isUserLoggedInProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DefaultSwrveIdentityRepository get() {
    // Each call builds a new repository with a fresh Lazy, so two repositories made here never
    // share one cached preferences lookup. The provider behind them may still hand out the same
    // object.
    return newInstance(isUserLoggedInProvider.get(), sessionRepositoryProvider.get(), DoubleCheck.lazy(sharedPreferencesProvider));
  }

  /**
   * Only stores the providers. Nothing is resolved until get() runs.
   */
  public static DefaultSwrveIdentityRepository_Factory create(
      Provider<DetermineLoggedInState> isUserLoggedInProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DefaultSwrveIdentityRepository_Factory(isUserLoggedInProvider, sessionRepositoryProvider, sharedPreferencesProvider);
  }

  public static DefaultSwrveIdentityRepository newInstance(
      DetermineLoggedInState isUserLoggedIn, SessionRepository sessionRepository,
      Lazy<SharedPreferences> sharedPreferences) {
    return new DefaultSwrveIdentityRepository(isUserLoggedIn, sessionRepository, sharedPreferences);
  }
}

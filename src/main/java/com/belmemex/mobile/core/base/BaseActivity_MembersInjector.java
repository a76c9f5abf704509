/*
 * Dagger injector that writes an AnalyticsSender, SWLogger and RefreshJwt into a BaseActivity. The
 * constructor, or create, stores one Provider per field. injectMembers pulls a value from each
 * provider and passes it to the matching static setter, which assigns the field directly.
 */
package com.belmemex.mobile.core.base;

import com.belmemex.mobile.analytics.AnalyticsSender;
import com.belmemex.mobile.domain.interactor.session.RefreshJwt;
import com.belmemex.mobile.reporting.SWLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the three fields BaseActivity declares; subclass injectors call the static setters
 * before filling their own fields.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<RefreshJwt> refreshJwtProvider;

  public BaseActivity_MembersInjector(Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<SWLogger> swLoggerProvider, Provider<RefreshJwt> refreshJwtProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.refreshJwtProvider = refreshJwtProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<AnalyticsSender> analyticsSenderProvider, Provider<SWLogger> swLoggerProvider,
      Provider<RefreshJwt> refreshJwtProvider) {
    return new BaseActivity_MembersInjector(analyticsSenderProvider, swLoggerProvider, refreshJwtProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Calls get() on every provider each time injectMembers runs, in this fixed order; whether
    // that yields a new object depends on how each binding is scoped.
    injectAnalyticsSender(instance, analyticsSenderProvider.get());
    injectSwLogger(instance, swLoggerProvider.get());
    injectRefreshJwt(instance, refreshJwtProvider.get());
  }

  /**
   * The setters assign the fields directly, so those fields in BaseActivity must stay non-private
   * and in this package.
   */
  public static void injectAnalyticsSender(BaseActivity instance,
      AnalyticsSender analyticsSender) {
    instance.analyticsSender = analyticsSender;
  }

  public static void injectSwLogger(BaseActivity instance, SWLogger swLogger) {
    instance.swLogger = swLogger;
  }

  public static void injectRefreshJwt(BaseActivity instance, RefreshJwt refreshJwt) {
    instance.refreshJwt = refreshJwt;
  }
}

/*
 * Fills the injectable fields of an AccountDetailActivity. injectMembers first sets the three
 * fields that the activity shares with its base class, through BaseActivity_MembersInjector. It
 * then sets the activity's own debug-menu feature flag. Each provider is resolved once per
 * injectMembers call, so whether instances are shared depends only on how those providers are
 * scoped.
 */
package com.belmemex.mobile.detail;

import com.belmemex.mobile.analytics.AnalyticsSender;
import com.belmemex.mobile.core.base.BaseActivity_MembersInjector;
import com.belmemex.mobile.domain.interactor.session.RefreshJwt;
import com.belmemex.mobile.flags.impl.bool.AndroidDebugMenuFeatureFlag;
import com.belmemex.mobile.reporting.SWLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountDetailActivity_MembersInjector implements MembersInjector<AccountDetailActivity> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<RefreshJwt> refreshJwtProvider;

  private final Provider<AndroidDebugMenuFeatureFlag> androidDebugMenuFeatureFlagProvider;

  public AccountDetailActivity_MembersInjector(Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<SWLogger> swLoggerProvider, Provider<RefreshJwt> refreshJwtProvider,
      Provider<AndroidDebugMenuFeatureFlag> androidDebugMenuFeatureFlagProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.refreshJwtProvider = refreshJwtProvider;
    this.androidDebugMenuFeatureFlagProvider = androidDebugMenuFeatureFlagProvider;
  }

  /**
   * Returns a new injector on each call. The providers are stored but not resolved, so no
   * dependency is fetched until injectMembers runs.
   */
  public static MembersInjector<AccountDetailActivity> create(
      Provider<AnalyticsSender> analyticsSenderProvider, Provider<SWLogger> swLoggerProvider,
      Provider<RefreshJwt> refreshJwtProvider,
      Provider<AndroidDebugMenuFeatureFlag> androidDebugMenuFeatureFlagProvider) {
    return new AccountDetailActivity_MembersInjector(analyticsSenderProvider, swLoggerProvider, refreshJwtProvider, androidDebugMenuFeatureFlagProvider);
  }

  /**
   * The base-class fields (analytics sender, logger, JWT refresher) are set before the subclass
   * flag. Each provider's get() is called in that order.
   */
  @Override
  public void injectMembers(AccountDetailActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsSender(instance, analyticsSenderProvider.get());
    BaseActivity_MembersInjector.injectSwLogger(instance, swLoggerProvider.get());
    BaseActivity_MembersInjector.injectRefreshJwt(instance, refreshJwtProvider.get());
    injectAndroidDebugMenuFeatureFlag(instance, androidDebugMenuFeatureFlagProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay visible from this package. The method is
   * public and static, so it can be called without an injector instance.
   */
  public static void injectAndroidDebugMenuFeatureFlag(AccountDetailActivity instance,
      AndroidDebugMenuFeatureFlag androidDebugMenuFeatureFlag) {
    instance.androidDebugMenuFeatureFlag = androidDebugMenuFeatureFlag;
  }
}

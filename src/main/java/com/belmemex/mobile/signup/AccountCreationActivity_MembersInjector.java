/*
 * Fills an AccountCreationActivity's dependency fields from four providers that are captured at
 * construction. Each injectMembers call pulls one value from every provider. The analytics sender,
 * logger and JWT refresher are set through BaseActivity_MembersInjector's static setters, and the
 * marketing opt-in flag is assigned by this class. create and the constructor only store the
 * providers, so no dependency is fetched until injection.
 */
package com.belmemex.mobile.signup;

import com.belmemex.mobile.analytics.AnalyticsSender;
import com.belmemex.mobile.core.base.BaseActivity_MembersInjector;
import com.belmemex.mobile.domain.interactor.session.RefreshJwt;
import com.belmemex.mobile.flags.impl.bool.MarketingOptInFeatureFlag;
import com.belmemex.mobile.reporting.SWLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountCreationActivity_MembersInjector implements MembersInjector<AccountCreationActivity> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<RefreshJwt> refreshJwtProvider;

  private final Provider<MarketingOptInFeatureFlag> marketingOptInFeatureFlagProvider;

  public AccountCreationActivity_MembersInjector(
      Provider<AnalyticsSender> analyticsSenderProvider, Provider<SWLogger> swLoggerProvider,
      Provider<RefreshJwt> refreshJwtProvider,
      Provider<MarketingOptInFeatureFlag> marketingOptInFeatureFlagProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.refreshJwtProvider = refreshJwtProvider;
    this.marketingOptInFeatureFlagProvider = marketingOptInFeatureFlagProvider;
  }

  public static MembersInjector<AccountCreationActivity> create(
      Provider<AnalyticsSender> analyticsSenderProvider, Provider<SWLogger> swLoggerProvider,
      Provider<RefreshJwt> refreshJwtProvider,
      Provider<MarketingOptInFeatureFlag> marketingOptInFeatureFlagProvider) {
    return new AccountCreationActivity_MembersInjector(analyticsSenderProvider, swLoggerProvider, refreshJwtProvider, marketingOptInFeatureFlagProvider);
  }

  @Override
  public void injectMembers(AccountCreationActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsSender(instance, analyticsSenderProvider.get());
    BaseActivity_MembersInjector.injectSwLogger(instance, swLoggerProvider.get());
    BaseActivity_MembersInjector.injectRefreshJwt(instance, refreshJwtProvider.get());
    injectMarketingOptInFeatureFlag(instance, marketingOptInFeatureFlagProvider.get());
  }

  // Writes the field directly, which compiles only because marketingOptInFeatureFlag is not
  // private; the value is stored without a null check.
  public static void injectMarketingOptInFeatureFlag(AccountCreationActivity instance,
      MarketingOptInFeatureFlag marketingOptInFeatureFlag) {
    instance.marketingOptInFeatureFlag = marketingOptInFeatureFlag;
  }
}

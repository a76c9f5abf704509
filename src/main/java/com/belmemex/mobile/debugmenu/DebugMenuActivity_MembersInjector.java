/*
 * Injects fields into a DebugMenuActivity for Dagger. injectMembers first fills three
 * base-activity dependencies, the analytics sender, the logger and the JWT refresher, through
 * BaseActivity_MembersInjector. It then sets the activity's own featureFlagPrefs and baseUrlPrefs.
 * Each provider is called once per injection, so whether instances are shared depends on how each
 * provider is scoped.
 */
package com.belmemex.mobile.debugmenu;

import com.belmemex.mobile.analytics.AnalyticsSender;
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs;
import com.belmemex.mobile.core.base.BaseActivity_MembersInjector;
import com.belmemex.mobile.domain.interactor.session.RefreshJwt;
import com.belmemex.mobile.flags.FeatureFlagPrefs;
import com.belmemex.mobile.reporting.SWLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugMenuActivity_MembersInjector implements MembersInjector<DebugMenuActivity> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<RefreshJwt> refreshJwtProvider;

  private final Provider<FeatureFlagPrefs> featureFlagPrefsProvider;

  private final Provider<BaseUrlPrefs> baseUrlPrefsProvider;

  public DebugMenuActivity_MembersInjector(Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<SWLogger> swLoggerProvider, Provider<RefreshJwt> refreshJwtProvider,
      Provider<FeatureFlagPrefs> featureFlagPrefsProvider,
      Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.refreshJwtProvider = refreshJwtProvider;
    this.featureFlagPrefsProvider = featureFlagPrefsProvider;
    this.baseUrlPrefsProvider = baseUrlPrefsProvider;
  }

  public static MembersInjector<DebugMenuActivity> create(
      Provider<AnalyticsSender> analyticsSenderProvider, Provider<SWLogger> swLoggerProvider,
      Provider<RefreshJwt> refreshJwtProvider, Provider<FeatureFlagPrefs> featureFlagPrefsProvider,
      Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    return new DebugMenuActivity_MembersInjector(analyticsSenderProvider, swLoggerProvider, refreshJwtProvider, featureFlagPrefsProvider, baseUrlPrefsProvider);
  }

  @Override
  public void injectMembers(DebugMenuActivity instance) {
    // Base-class fields are set before the subclass fields. All five assignments finish before the
    // method returns, so the activity should not read these fields until injection has run.
    BaseActivity_MembersInjector.injectAnalyticsSender(instance, analyticsSenderProvider.get());
    BaseActivity_MembersInjector.injectSwLogger(instance, swLoggerProvider.get());
    BaseActivity_MembersInjector.injectRefreshJwt(instance, refreshJwtProvider.get());
    injectFeatureFlagPrefs(instance, featureFlagPrefsProvider.get());
    injectBaseUrlPrefs(instance, baseUrlPrefsProvider.get());
  }

  /**
   * The field is assigned directly, so featureFlagPrefs must be accessible from this package and
   * cannot be private in DebugMenuActivity. Being static lets other injection code set just this
   * one field.
   */
  public static void injectFeatureFlagPrefs(DebugMenuActivity instance,
      FeatureFlagPrefs featureFlagPrefs) {
    instance.featureFlagPrefs = featureFlagPrefs;
  }

  /**
   * Same direct assignment, for baseUrlPrefs. No null check is made.
   */
  public static void injectBaseUrlPrefs(DebugMenuActivity instance, BaseUrlPrefs baseUrlPrefs) {
    instance.baseUrlPrefs = baseUrlPrefs;
  }
}

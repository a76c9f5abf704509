/*
 * Fills the injectable fields of a LoginActivity from five providers. injectMembers first sets the
 * three fields declared by the base activity (analytics sender, logger, JWT refresher) through
 * BaseActivity_MembersInjector. It then assigns the two fields declared here: the main launcher
 * and the base URL prefs. Each provider is read once per injectMembers call, so injecting another
 * activity asks every provider again.
 */
package com.belmemex.mobile.login;

import com.belmemex.mobile.analytics.AnalyticsSender;
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs;
import com.belmemex.mobile.core.base.BaseActivity_MembersInjector;
import com.belmemex.mobile.domain.interactor.session.RefreshJwt;
import com.belmemex.mobile.launcher.Launcher;
import com.belmemex.mobile.reporting.SWLogger;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<RefreshJwt> refreshJwtProvider;

  private final Provider<Launcher> mainLauncherProvider;

  private final Provider<BaseUrlPrefs> baseUrlPrefsProvider;

  public LoginActivity_MembersInjector(Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<SWLogger> swLoggerProvider, Provider<RefreshJwt> refreshJwtProvider,
      Provider<Launcher> mainLauncherProvider, Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.refreshJwtProvider = refreshJwtProvider;
    this.mainLauncherProvider = mainLauncherProvider;
    this.baseUrlPrefsProvider = baseUrlPrefsProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<AnalyticsSender> analyticsSenderProvider, Provider<SWLogger> swLoggerProvider,
      Provider<RefreshJwt> refreshJwtProvider, Provider<Launcher> mainLauncherProvider,
      Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    return new LoginActivity_MembersInjector(analyticsSenderProvider, swLoggerProvider, refreshJwtProvider, mainLauncherProvider, baseUrlPrefsProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The three base-class fields are set through BaseActivity_MembersInjector's static helpers
    // rather than assigned here, since those fields are declared on the parent class.
    BaseActivity_MembersInjector.injectAnalyticsSender(instance, analyticsSenderProvider.get());
    BaseActivity_MembersInjector.injectSwLogger(instance, swLoggerProvider.get());
    BaseActivity_MembersInjector.injectRefreshJwt(instance, refreshJwtProvider.get());
    injectMainLauncher(instance, mainLauncherProvider.get());
    injectBaseUrlPrefs(instance, baseUrlPrefsProvider.get());
  }

  /**
   * The Main qualifier selects which Launcher binding feeds this field. The method itself only
   * assigns, so it accepts any Launcher passed to it.
   */
  @Named("Main")
  public static void injectMainLauncher(LoginActivity instance, Launcher mainLauncher) {
    instance.mainLauncher = mainLauncher;
  }

  public static void injectBaseUrlPrefs(LoginActivity instance, BaseUrlPrefs baseUrlPrefs) {
    // Plain field assignment with no null check.
    instance.baseUrlPrefs = baseUrlPrefs;
  }
}

/*
 * Fills the injectable fields of a DiscoveryGuideActivity that has already been constructed. The
 * six providers are captured once, at construction. injectMembers then takes one value from each
 * provider and writes it into the activity. The first three values go through
 * BaseActivity_MembersInjector; the last three are set by this class's own static setters. Those
 * setters can also be called alone, to set a single field without building the injector.
 */
package com.belmemex.mobile;

import com.belmemex.mobile.analytics.AnalyticsSender;
import com.belmemex.mobile.core.base.BaseActivity_MembersInjector;
import com.belmemex.mobile.domain.interactor.session.RefreshJwt;
import com.belmemex.mobile.domain.repository.SessionRepository;
import com.belmemex.mobile.flags.impl.bool.MobileBuyTabFeatureFlag;
import com.belmemex.mobile.location.UserLocationRepository;
import com.belmemex.mobile.reporting.SWLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DiscoveryGuideActivity_MembersInjector implements MembersInjector<DiscoveryGuideActivity> {
  // Each field stores a provider, not a value, so every injectMembers call asks the provider
  // again; whether that yields a new object or a shared one depends on the provider's binding.
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<RefreshJwt> refreshJwtProvider;

  private final Provider<MobileBuyTabFeatureFlag> mobileBuyTabFeatureFlagProvider;

  private final Provider<UserLocationRepository> userLocationRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public DiscoveryGuideActivity_MembersInjector(Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<SWLogger> swLoggerProvider, Provider<RefreshJwt> refreshJwtProvider,
      Provider<MobileBuyTabFeatureFlag> mobileBuyTabFeatureFlagProvider,
      Provider<UserLocationRepository> userLocationRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.refreshJwtProvider = refreshJwtProvider;
    this.mobileBuyTabFeatureFlagProvider = mobileBuyTabFeatureFlagProvider;
    this.userLocationRepositoryProvider = userLocationRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  // The return type is the MembersInjector interface, so callers depend only on that contract and
  // not on this class.
  public static MembersInjector<DiscoveryGuideActivity> create(
      Provider<AnalyticsSender> analyticsSenderProvider, Provider<SWLogger> swLoggerProvider,
      Provider<RefreshJwt> refreshJwtProvider,
      Provider<MobileBuyTabFeatureFlag> mobileBuyTabFeatureFlagProvider,
      Provider<UserLocationRepository> userLocationRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new DiscoveryGuideActivity_MembersInjector(analyticsSenderProvider, swLoggerProvider, refreshJwtProvider, mobileBuyTabFeatureFlagProvider, userLocationRepositoryProvider, sessionRepositoryProvider);
  }

  // Fields are assigned one at a time in this order. If any provider throws, the fields after it
  // stay unset while the earlier ones keep their new values.
  @Override
  public void injectMembers(DiscoveryGuideActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsSender(instance, analyticsSenderProvider.get());
    BaseActivity_MembersInjector.injectSwLogger(instance, swLoggerProvider.get());
    BaseActivity_MembersInjector.injectRefreshJwt(instance, refreshJwtProvider.get());
    injectMobileBuyTabFeatureFlag(instance, mobileBuyTabFeatureFlagProvider.get());
    injectUserLocationRepository(instance, userLocationRepositoryProvider.get());
    injectSessionRepository(instance, sessionRepositoryProvider.get());
  }

  // Writes the field directly, so mobileBuyTabFeatureFlag must be visible to this package, which
  // means it cannot be private; a null argument is stored as it is.
  public static void injectMobileBuyTabFeatureFlag(DiscoveryGuideActivity instance,
      MobileBuyTabFeatureFlag mobileBuyTabFeatureFlag) {
    instance.mobileBuyTabFeatureFlag = mobileBuyTabFeatureFlag;
  }

  // There is no null check here, so passing null leaves userLocationRepository null on the
  // activity.
  public static void injectUserLocationRepository(DiscoveryGuideActivity instance,
      UserLocationRepository userLocationRepository) {
    instance.userLocationRepository = userLocationRepository;
  }

  // Assigns straight to sessionRepository, with the same package-visibility requirement and the
  // same lack of a null check as the other setters.
  public static void injectSessionRepository(DiscoveryGuideActivity instance,
      SessionRepository sessionRepository) {
    instance.sessionRepository = sessionRepository;
  }
}

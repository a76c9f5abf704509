/*
 * Populates a NotificationsRequestFragment's injected fields from five providers. Four
 * base-fragment dependencies are set through BaseFragment_MembersInjector, then the fragment's own
 * skip feature flag is set. Callers obtain an injector through create. Each injectMembers call
 * pulls a value from every provider at that moment, so whether those values are shared depends on
 * the providers, not on this class.
 */
package com.belmemex.mobile.onboarding.notifications;

import com.belmemex.mobile.analytics.AnalyticsSender;
import com.belmemex.mobile.analytics.interactions.InteractionHandler;
import com.belmemex.mobile.core.base.BaseFragment_MembersInjector;
import com.belmemex.mobile.domain.interactor.session.RefreshJwt;
import com.belmemex.mobile.flags.impl.bool.DisableNotificationsSkipFeatureFlag;
import com.belmemex.mobile.reporting.SWLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationsRequestFragment_MembersInjector implements MembersInjector<NotificationsRequestFragment> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<InteractionHandler> interactionHandlerProvider;

  private final Provider<RefreshJwt> refreshJwtProvider;

  // Source of the only dependency this fragment declares itself; the other four providers feed
  // members inherited from the base fragment.
  private final Provider<DisableNotificationsSkipFeatureFlag> disableNotificationsSkipFeatureFlagProvider;

  public NotificationsRequestFragment_MembersInjector(
      Provider<AnalyticsSender> analyticsSenderProvider, Provider<SWLogger> swLoggerProvider,
      Provider<InteractionHandler> interactionHandlerProvider,
      Provider<RefreshJwt> refreshJwtProvider,
      Provider<DisableNotificationsSkipFeatureFlag> disableNotificationsSkipFeatureFlagProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.refreshJwtProvider = refreshJwtProvider;
    this.disableNotificationsSkipFeatureFlagProvider = disableNotificationsSkipFeatureFlagProvider;
  }

  // Static entry point that returns a new injector on every call. It keeps no cache, so two calls
  // give two independent injectors over the same providers.
  public static MembersInjector<NotificationsRequestFragment> create(
      Provider<AnalyticsSender> analyticsSenderProvider, Provider<SWLogger> swLoggerProvider,
      Provider<InteractionHandler> interactionHandlerProvider,
      Provider<RefreshJwt> refreshJwtProvider,
      Provider<DisableNotificationsSkipFeatureFlag> disableNotificationsSkipFeatureFlagProvider) {
    return new NotificationsRequestFragment_MembersInjector(analyticsSenderProvider, swLoggerProvider, interactionHandlerProvider, refreshJwtProvider, disableNotificationsSkipFeatureFlagProvider);
  }

  @Override
  public void injectMembers(NotificationsRequestFragment instance) {
    // Base members are injected first and the subclass flag last. If any provider's get throws,
    // the fields after it stay unset.
    BaseFragment_MembersInjector.injectAnalyticsSender(instance, analyticsSenderProvider.get());
    BaseFragment_MembersInjector.injectSwLogger(instance, swLoggerProvider.get());
    BaseFragment_MembersInjector.injectInteractionHandler(instance, interactionHandlerProvider.get());
    BaseFragment_MembersInjector.injectRefreshJwt(instance, refreshJwtProvider.get());
    injectDisableNotificationsSkipFeatureFlag(instance, disableNotificationsSkipFeatureFlagProvider.get());
  }

  // Public and static so other code can set this one field directly. The direct assignment needs
  // disableNotificationsSkipFeatureFlag to be non-private in NotificationsRequestFragment; making
  // it private breaks this class.
  public static void injectDisableNotificationsSkipFeatureFlag(
      NotificationsRequestFragment instance,
      DisableNotificationsSkipFeatureFlag disableNotificationsSkipFeatureFlag) {
    instance.disableNotificationsSkipFeatureFlag = disableNotificationsSkipFeatureFlag;
  }
}

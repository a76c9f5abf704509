/*
 * Builds OnboardingViewModel instances from four providers: login state, selected park id,
 * onboarding completion setter and analytics sender. The constructor or create only stores the
 * providers; nothing is resolved until get, which pulls one value from each provider and hands
 * them to newInstance. newInstance wraps the view model constructor directly, so code that already
 * holds the four dependencies can use it without providers.
 */
package com.belmemex.mobile.onboarding;

import com.belmemex.mobile.analytics.AnalyticsSender;
import com.belmemex.mobile.domain.interactor.onboarding.SetOnboardingComplete;
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId;
import com.belmemex.mobile.domain.interactor.session.DetermineLoggedInState;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<DetermineLoggedInState> determineLoggedInStateProvider;

  private final Provider<GetSelectedParkId> getSelectedParkIdProvider;

  private final Provider<SetOnboardingComplete> setOnboardingCompleteProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public OnboardingViewModel_Factory(
      Provider<DetermineLoggedInState> determineLoggedInStateProvider,
      Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<SetOnboardingComplete> setOnboardingCompleteProvider,
      Provider<AnalyticsSender> analyticsSenderProvider) {
    this.determineLoggedInStateProvider = determineLoggedInStateProvider;
    this.getSelectedParkIdProvider = getSelectedParkIdProvider;
    this.setOnboardingCompleteProvider = setOnboardingCompleteProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Each call resolves all four providers afresh and yields a new view model; the argument order
    // here must follow the constructor's parameter order.
    return newInstance(determineLoggedInStateProvider.get(), getSelectedParkIdProvider.get(), setOnboardingCompleteProvider.get(), analyticsSenderProvider.get());
  }

  public static OnboardingViewModel_Factory create(
      Provider<DetermineLoggedInState> determineLoggedInStateProvider,
      Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<SetOnboardingComplete> setOnboardingCompleteProvider,
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new OnboardingViewModel_Factory(determineLoggedInStateProvider, getSelectedParkIdProvider, setOnboardingCompleteProvider, analyticsSenderProvider);
  }

  // Parameter order mirrors the OnboardingViewModel constructor; since all four types differ,
  // swapping two arguments fails to compile rather than silently misbinding.
  public static OnboardingViewModel newInstance(DetermineLoggedInState determineLoggedInState,
      GetSelectedParkId getSelectedParkId, SetOnboardingComplete setOnboardingComplete,
      AnalyticsSender analyticsSender) {
    return new OnboardingViewModel(determineLoggedInState, getSelectedParkId, setOnboardingComplete, analyticsSender);
  }
}

/*
 * Builds ParkSelectionViewModel instances from five providers: all parks, the selected park id,
 * park-selection submission, onboarding completion and analytics sending. get pulls one value from
 * each provider and passes them to newInstance, which calls the constructor. newInstance can also
 * be called directly with ready-made instances, skipping the providers. create is a static alias
 * for the constructor.
 */
package com.belmemex.mobile.core.park_selection;

import com.belmemex.mobile.analytics.AnalyticsSender;
import com.belmemex.mobile.domain.interactor.onboarding.SetOnboardingComplete;
import com.belmemex.mobile.domain.interactor.parks.GetAllParks;
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId;
import com.belmemex.mobile.domain.interactor.parks.SubmitParkSelection;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so dependencies are fetched only when get is called.
 */
public final class ParkSelectionViewModel_Factory implements Factory<ParkSelectionViewModel> {
  private final Provider<GetAllParks> getAllParksProvider;

  private final Provider<GetSelectedParkId> getSelectedParkIdProvider;

  private final Provider<SubmitParkSelection> submitParkSelectionProvider;

  private final Provider<SetOnboardingComplete> setOnboardingCompleteProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public ParkSelectionViewModel_Factory(Provider<GetAllParks> getAllParksProvider,
      Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<SubmitParkSelection> submitParkSelectionProvider,
      Provider<SetOnboardingComplete> setOnboardingCompleteProvider,
      Provider<AnalyticsSender> analyticsSenderProvider) {
    this.getAllParksProvider = getAllParksProvider;
    this.getSelectedParkIdProvider = getSelectedParkIdProvider;
    this.submitParkSelectionProvider = submitParkSelectionProvider;
    this.setOnboardingCompleteProvider = setOnboardingCompleteProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public ParkSelectionViewModel get() {
    // Providers are queried in constructor-parameter order, and each call builds a new view model,
    // so nothing is cached between calls. A provider that throws stops the call before
    // construction.
    return newInstance(getAllParksProvider.get(), getSelectedParkIdProvider.get(), submitParkSelectionProvider.get(), setOnboardingCompleteProvider.get(), analyticsSenderProvider.get());
  }

  public static ParkSelectionViewModel_Factory create(Provider<GetAllParks> getAllParksProvider,
      Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<SubmitParkSelection> submitParkSelectionProvider,
      Provider<SetOnboardingComplete> setOnboardingCompleteProvider,
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new ParkSelectionViewModel_Factory(getAllParksProvider, getSelectedParkIdProvider, submitParkSelectionProvider, setOnboardingCompleteProvider, analyticsSenderProvider);
  }

  /**
   * Argument order must match the ParkSelectionViewModel constructor exactly, since all five are
   * passed by position.
   */
  public static ParkSelectionViewModel newInstance(GetAllParks getAllParks,
      GetSelectedParkId getSelectedParkId, SubmitParkSelection submitParkSelection,
      SetOnboardingComplete setOnboardingComplete, AnalyticsSender analyticsSender) {
    return new ParkSelectionViewModel(getAllParks, getSelectedParkId, submitParkSelection, setOnboardingComplete, analyticsSender);
  }
}

/*
 * Builds DiscoveryGuideViewModel instances from a Context and eight other collaborators, among
 * them GetAllParks, GetAnnualPasses, SubmitParkSelection, DeepLinkMatcher and GetParkEvents. The
 * providers are stored at construction and resolved only when get() runs. Each view model
 * therefore receives whatever every provider yields at that moment. newInstance is the only place
 * the view model constructor is called, and both get() and any caller that already holds concrete
 * values go through it.
 */
package com.belmemex.mobile;

import android.content.Context;

import com.belmemex.mobile.core.util.DeepLinkMatcher;
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId;
import com.belmemex.mobile.domain.interactor.ecomm.GetAnnualPasses;
import com.belmemex.mobile.domain.interactor.onboarding.CheckOnboardingComplete;
import com.belmemex.mobile.domain.interactor.parks.GetAllParks;
import com.belmemex.mobile.domain.interactor.parks.SubmitParkSelection;
import com.belmemex.mobile.domain.interactor.parks.events.GetParkEvents;
import com.belmemex.mobile.domain.interactor.session.DetermineLoggedInState;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DiscoveryGuideViewModel_Factory implements Factory<DiscoveryGuideViewModel> {
  // Resolved fresh for each view model; which Context arrives is decided by the graph's binding,
  // not by this factory.
  private final Provider<Context> contextProvider;

  private final Provider<GetAllParks> getAllParksProvider;

  private final Provider<GetAnnualPasses> getAnnualPassesProvider;

  // Named getLoggedInState although its type is DetermineLoggedInState; the newInstance parameter
  // keeps the same name.
  private final Provider<DetermineLoggedInState> getLoggedInStateProvider;

  private final Provider<CheckOnboardingComplete> checkOnboardingCompleteProvider;

  private final Provider<GetUniqueUserId> getUniqueUserIdProvider;

  private final Provider<SubmitParkSelection> submitParkSelectionProvider;

  private final Provider<DeepLinkMatcher> deepLinkMatcherProvider;

  private final Provider<GetParkEvents> getParkEventsProvider;

  public DiscoveryGuideViewModel_Factory(Provider<Context> contextProvider,
      Provider<GetAllParks> getAllParksProvider,
      Provider<GetAnnualPasses> getAnnualPassesProvider,
      Provider<DetermineLoggedInState> getLoggedInStateProvider,
      Provider<CheckOnboardingComplete> checkOnboardingCompleteProvider,
      Provider<GetUniqueUserId> getUniqueUserIdProvider,
      Provider<SubmitParkSelection> submitParkSelectionProvider,
      Provider<DeepLinkMatcher> deepLinkMatcherProvider,
      Provider<GetParkEvents> getParkEventsProvider) {
    this.contextProvider = contextProvider;
    this.getAllParksProvider = getAllParksProvider;
    this.getAnnualPassesProvider = getAnnualPassesProvider;
    this.getLoggedInStateProvider = getLoggedInStateProvider;
    this.checkOnboardingCompleteProvider = checkOnboardingCompleteProvider;
    this.getUniqueUserIdProvider = getUniqueUserIdProvider;
    this.submitParkSelectionProvider = submitParkSelectionProvider;
    this.deepLinkMatcherProvider = deepLinkMatcherProvider;
    this.getParkEventsProvider = getParkEventsProvider;
  }

  // The argument order must match newInstance's parameter list. All nine types differ, so putting
  // them in the wrong order fails to compile rather than wiring the wrong value.
  @Override
  public DiscoveryGuideViewModel get() {
    return newInstance(contextProvider.get(), getAllParksProvider.get(), getAnnualPassesProvider.get(), getLoggedInStateProvider.get(), checkOnboardingCompleteProvider.get(), getUniqueUserIdProvider.get(), submitParkSelectionProvider.get(), deepLinkMatcherProvider.get(), getParkEventsProvider.get());
  }

  // Only stores the providers. Nothing is resolved until get() is called, so creating the factory
  // never triggers any dependency.
  public static DiscoveryGuideViewModel_Factory create(Provider<Context> contextProvider,
      Provider<GetAllParks> getAllParksProvider,
      Provider<GetAnnualPasses> getAnnualPassesProvider,
      Provider<DetermineLoggedInState> getLoggedInStateProvider,
      Provider<CheckOnboardingComplete> checkOnboardingCompleteProvider,
      Provider<GetUniqueUserId> getUniqueUserIdProvider,
      Provider<SubmitParkSelection> submitParkSelectionProvider,
      Provider<DeepLinkMatcher> deepLinkMatcherProvider,
      Provider<GetParkEvents> getParkEventsProvider) {
    return new DiscoveryGuideViewModel_Factory(contextProvider, getAllParksProvider, getAnnualPassesProvider, getLoggedInStateProvider, checkOnboardingCompleteProvider, getUniqueUserIdProvider, submitParkSelectionProvider, deepLinkMatcherProvider, getParkEventsProvider);
  }

  // No null checks are made; any null argument reaches the DiscoveryGuideViewModel constructor
  // unchanged.
  public static DiscoveryGuideViewModel newInstance(Context context, GetAllParks getAllParks,
      GetAnnualPasses getAnnualPasses, DetermineLoggedInState getLoggedInState,
      CheckOnboardingComplete checkOnboardingComplete, GetUniqueUserId getUniqueUserId,
      SubmitParkSelection submitParkSelection, DeepLinkMatcher deepLinkMatcher,
      GetParkEvents getParkEvents) {
    return new DiscoveryGuideViewModel(context, getAllParks, getAnnualPasses, getLoggedInState, checkOnboardingComplete, getUniqueUserId, submitParkSelection, deepLinkMatcher, getParkEvents);
  }
}

/*
 * Creates GuideViewModel instances for Dagger from eighteen providers of use cases, a mapper, a
 * feature flag, a logger and a URL builder. The constructor only stores the providers. get() asks
 * each provider for a value and forwards all of them to newInstance, which calls the view model's
 * constructor. create() is the static entry point with the same parameter list. newInstance lets
 * code build a view model without providers, for example from hand-made dependencies.
 */
package com.belmemex.mobile.guide;

import com.belmemex.mobile.core.util.WebUrlBuilder;
import com.belmemex.mobile.data.mapper.park.ParkHoursGuideHeaderMapper;
import com.belmemex.mobile.domain.interactor.analytics.SwrveIdentifyUser;
import com.belmemex.mobile.domain.interactor.ecomm.StreamCartItemCount;
import com.belmemex.mobile.domain.interactor.maps.GetAllPoi;
import com.belmemex.mobile.domain.interactor.parks.GetAllParks;
import com.belmemex.mobile.domain.interactor.parks.GetParkDetails;
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId;
import com.belmemex.mobile.domain.interactor.parks.SubmitParkSelection;
import com.belmemex.mobile.domain.interactor.parks.events.GetParkEvents;
import com.belmemex.mobile.domain.interactor.promotions.RecordPromotionClicked;
import com.belmemex.mobile.domain.interactor.promotions.RecordPromotionSeen;
import com.belmemex.mobile.domain.interactor.promotions.RefreshPromotionalMessages;
import com.belmemex.mobile.domain.interactor.promotions.StreamPromotionalMessages;
import com.belmemex.mobile.domain.interactor.session.DetermineLoggedInState;
import com.belmemex.mobile.domain.interactor.url.GetMFOUrl;
import com.belmemex.mobile.flags.impl.bool.MobileFoodOrderingFeatureFlag;
import com.belmemex.mobile.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GuideViewModel_Factory implements Factory<GuideViewModel> {
  // The eighteen final provider fields follow the same order as GuideViewModel's constructor
  // parameters. This keeps the long calls in get() and newInstance easy to check against each
  // other. Each field is assigned once, in the constructor.
  private final Provider<GetAllParks> getAllParksProvider;

  private final Provider<GetParkDetails> getParkDetailsProvider;

  private final Provider<GetAllPoi> getAllPoiProvider;

  private final Provider<GetParkEvents> getParkEventsProvider;

  private final Provider<SubmitParkSelection> submitParkSelectionProvider;

  private final Provider<GetSelectedParkId> getSelectedParkIdProvider;

  // Unlike most fields here, this one and the next three are named after the use case they supply.
  // Refreshing, streaming, and recording seen and clicked promotions each have their own provider.
  private final Provider<RefreshPromotionalMessages> refreshPromotionalMessagesProvider;

  private final Provider<StreamPromotionalMessages> streamPromotionalMessagesProvider;

  private final Provider<RecordPromotionSeen> recordPromotionSeenProvider;

  private final Provider<RecordPromotionClicked> recordPromotionClickedProvider;

  private final Provider<StreamCartItemCount> streamCartItemCountProvider;

  // Field name and type differ. This provider supplies a DetermineLoggedInState, which reaches the
  // view model as its getLoggedInState argument.
  private final Provider<DetermineLoggedInState> getLoggedInStateProvider;

  private final Provider<GetMFOUrl> getMFOUrlProvider;

  // Supplies a MobileFoodOrderingFeatureFlag under the shorter name mobileFoodOrderFeatureFlag.
  // newInstance uses that same name for its parameter.
  private final Provider<MobileFoodOrderingFeatureFlag> mobileFoodOrderFeatureFlagProvider;

  // Supplies a ParkHoursGuideHeaderMapper, but the field and parameter are called
  // guideHeaderDataMapper. Search by type when tracing where the mapper comes from.
  private final Provider<ParkHoursGuideHeaderMapper> guideHeaderDataMapperProvider;

  private final Provider<SwrveIdentifyUser> swrveIdentifyUserProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<WebUrlBuilder> webUrlBuilderProvider;

  // Takes providers, not instances, so building this factory creates none of the eighteen
  // dependencies. Construction is deferred until get() runs.
  public GuideViewModel_Factory(Provider<GetAllParks> getAllParksProvider,
      Provider<GetParkDetails> getParkDetailsProvider, Provider<GetAllPoi> getAllPoiProvider,
      Provider<GetParkEvents> getParkEventsProvider,
      Provider<SubmitParkSelection> submitParkSelectionProvider,
      Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<RefreshPromotionalMessages> refreshPromotionalMessagesProvider,
      Provider<StreamPromotionalMessages> streamPromotionalMessagesProvider,
      Provider<RecordPromotionSeen> recordPromotionSeenProvider,
      Provider<RecordPromotionClicked> recordPromotionClickedProvider,
      Provider<StreamCartItemCount> streamCartItemCountProvider,
      Provider<DetermineLoggedInState> getLoggedInStateProvider,
      Provider<GetMFOUrl> getMFOUrlProvider,
      Provider<MobileFoodOrderingFeatureFlag> mobileFoodOrderFeatureFlagProvider,
      Provider<ParkHoursGuideHeaderMapper> guideHeaderDataMapperProvider,
      Provider<SwrveIdentifyUser> swrveIdentifyUserProvider, Provider<SWLogger> swLoggerProvider,
      Provider<WebUrlBuilder> webUrlBuilderProvider) {
    this.getAllParksProvider = getAllParksProvider;
    this.getParkDetailsProvider = getParkDetailsProvider;
    this.getAllPoiProvider = getAllPoiProvider;
    this.getParkEventsProvider = getParkEventsProvider;
    this.submitParkSelectionProvider = submitParkSelectionProvider;
    this.getSelectedParkIdProvider = getSelectedParkIdProvider;
    this.refreshPromotionalMessagesProvider = refreshPromotionalMessagesProvider;
    this.streamPromotionalMessagesProvider = streamPromotionalMessagesProvider;
    this.recordPromotionSeenProvider = recordPromotionSeenProvider;
    this.recordPromotionClickedProvider = recordPromotionClickedProvider;
    this.streamCartItemCountProvider = streamCartItemCountProvider;
    this.getLoggedInStateProvider = getLoggedInStateProvider;
    this.getMFOUrlProvider = getMFOUrlProvider;
    this.mobileFoodOrderFeatureFlagProvider = mobileFoodOrderFeatureFlagProvider;
    this.guideHeaderDataMapperProvider = guideHeaderDataMapperProvider;
    this.swrveIdentifyUserProvider = swrveIdentifyUserProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.webUrlBuilderProvider = webUrlBuilderProvider;
  }

  @Override
  public GuideViewModel get() {
    // Calls the eighteen providers one after another on every request, so each new GuideViewModel
    // gets whatever each provider returns at that moment. If a provider throws, the ones before it
    // have already been called and no view model is built.
    return newInstance(getAllParksProvider.get(), getParkDetailsProvider.get(), getAllPoiProvider.get(), getParkEventsProvider.get(), submitParkSelectionProvider.get(), getSelectedParkIdProvider.get(), refreshPromotionalMessagesProvider.get(), streamPromotionalMessagesProvider.get(), recordPromotionSeenProvider.get(), recordPromotionClickedProvider.get(), streamCartItemCountProvider.get(), getLoggedInStateProvider.get(), getMFOUrlProvider.get(), mobileFoodOrderFeatureFlagProvider.get(), guideHeaderDataMapperProvider.get(), swrveIdentifyUserProvider.get(), swLoggerProvider.get(), webUrlBuilderProvider.get());
  }

  // Adds no logic beyond the constructor. It takes the same providers in the same order and
  // returns a new factory on every call.
  public static GuideViewModel_Factory create(Provider<GetAllParks> getAllParksProvider,
      Provider<GetParkDetails> getParkDetailsProvider, Provider<GetAllPoi> getAllPoiProvider,
      Provider<GetParkEvents> getParkEventsProvider,
      Provider<SubmitParkSelection> submitParkSelectionProvider,
      Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<RefreshPromotionalMessages> refreshPromotionalMessagesProvider,
      Provider<StreamPromotionalMessages> streamPromotionalMessagesProvider,
      Provider<RecordPromotionSeen> recordPromotionSeenProvider,
      Provider<RecordPromotionClicked> recordPromotionClickedProvider,
      Provider<StreamCartItemCount> streamCartItemCountProvider,
      Provider<DetermineLoggedInState> getLoggedInStateProvider,
      Provider<GetMFOUrl> getMFOUrlProvider,
      Provider<MobileFoodOrderingFeatureFlag> mobileFoodOrderFeatureFlagProvider,
      Provider<ParkHoursGuideHeaderMapper> guideHeaderDataMapperProvider,
      Provider<SwrveIdentifyUser> swrveIdentifyUserProvider, Provider<SWLogger> swLoggerProvider,
      Provider<WebUrlBuilder> webUrlBuilderProvider) {
    return new GuideViewModel_Factory(getAllParksProvider, getParkDetailsProvider, getAllPoiProvider, getParkEventsProvider, submitParkSelectionProvider, getSelectedParkIdProvider, refreshPromotionalMessagesProvider, streamPromotionalMessagesProvider, recordPromotionSeenProvider, recordPromotionClickedProvider, streamCartItemCountProvider, getLoggedInStateProvider, getMFOUrlProvider, mobileFoodOrderFeatureFlagProvider, guideHeaderDataMapperProvider, swrveIdentifyUserProvider, swLoggerProvider, webUrlBuilderProvider);
  }

  // Needs no providers. All eighteen parameter types are distinct, so arguments passed in the
  // wrong order fail to compile rather than mixing up dependencies.
  public static GuideViewModel newInstance(GetAllParks getAllParks, GetParkDetails getParkDetails,
      GetAllPoi getAllPoi, GetParkEvents getParkEvents, SubmitParkSelection submitParkSelection,
      GetSelectedParkId getSelectedParkId,
      RefreshPromotionalMessages refreshPromotionalMessages,
      StreamPromotionalMessages streamPromotionalMessages,
      RecordPromotionSeen recordPromotionSeen, RecordPromotionClicked recordPromotionClicked,
      StreamCartItemCount streamCartItemCount, DetermineLoggedInState getLoggedInState,
      GetMFOUrl getMFOUrl, MobileFoodOrderingFeatureFlag mobileFoodOrderFeatureFlag,
      ParkHoursGuideHeaderMapper guideHeaderDataMapper, SwrveIdentifyUser swrveIdentifyUser,
      SWLogger swLogger, WebUrlBuilder webUrlBuilder) {
    // Arguments are passed by position. Adding a dependency to GuideViewModel means changing the
    // fields, the constructor, get(), create() and this method together, or this call no longer
    // compiles.
    return new GuideViewModel(getAllParks, getParkDetails, getAllPoi, getParkEvents, submitParkSelection, getSelectedParkId, refreshPromotionalMessages, streamPromotionalMessages, recordPromotionSeen, recordPromotionClicked, streamCartItemCount, getLoggedInState, getMFOUrl, mobileFoodOrderFeatureFlag, guideHeaderDataMapper, swrveIdentifyUser, swLogger, webUrlBuilder);
  }
}

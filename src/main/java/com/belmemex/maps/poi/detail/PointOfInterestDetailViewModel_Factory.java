/*
 * Builds PointOfInterestDetailViewModel instances from nine Providers of use cases and helpers.
 * The constructor only stores the Providers, and no dependency is fetched at that point. On each
 * get(), the factory calls every Provider once and passes the nine results, in a fixed order, to
 * newInstance, which calls the view model constructor. create() wraps the constructor for use as a
 * factory, and newInstance lets callers that already hold the dependencies build a view model
 * without Providers.
 */
package com.belmemex.maps.poi.detail;

import com.belmemex.mobile.core.util.WebUrlBuilder;
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId;
import com.belmemex.mobile.domain.interactor.maps.GetPoiDetails;
import com.belmemex.mobile.domain.interactor.maps.poi.GetPoiAvailability;
import com.belmemex.mobile.domain.interactor.maps.poi.GetWaitTimeForPoi;
import com.belmemex.mobile.domain.interactor.parks.GetParkDetails;
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId;
import com.belmemex.mobile.domain.interactor.parks.time.GetCurrentDateInZone;
import com.belmemex.mobile.domain.interactor.url.GetMFOUrl;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PointOfInterestDetailViewModel_Factory implements Factory<PointOfInterestDetailViewModel> {
  // One Provider field is kept for each constructor parameter, in the same order as the view model
  // constructor takes them.
  private final Provider<GetPoiDetails> getPoiDetailsProvider;

  private final Provider<GetSelectedParkId> getSelectedParkIdProvider;

  private final Provider<GetParkDetails> getParkDetailsProvider;

  private final Provider<GetPoiAvailability> getPoiAvailabilityProvider;

  private final Provider<GetUniqueUserId> getUniqueUserIdProvider;

  private final Provider<GetWaitTimeForPoi> getWaitTimeForPoiProvider;

  private final Provider<GetMFOUrl> getMFOUrlProvider;

  private final Provider<GetCurrentDateInZone> getCurrentDateInZoneProvider;

  private final Provider<WebUrlBuilder> webUrlBuilderProvider;

  public PointOfInterestDetailViewModel_Factory(Provider<GetPoiDetails> getPoiDetailsProvider,
      Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<GetParkDetails> getParkDetailsProvider,
      Provider<GetPoiAvailability> getPoiAvailabilityProvider,
      Provider<GetUniqueUserId> getUniqueUserIdProvider,
      Provider<GetWaitTimeForPoi> getWaitTimeForPoiProvider,
      Provider<GetMFOUrl> getMFOUrlProvider, Provider<GetCurrentDateInZone> getCurrentDateInZoneProvider,
      Provider<WebUrlBuilder> webUrlBuilderProvider) {
    this.getPoiDetailsProvider = getPoiDetailsProvider;
    this.getSelectedParkIdProvider = getSelectedParkIdProvider;
    this.getParkDetailsProvider = getParkDetailsProvider;
    this.getPoiAvailabilityProvider = getPoiAvailabilityProvider;
    this.getUniqueUserIdProvider = getUniqueUserIdProvider;
    this.getWaitTimeForPoiProvider = getWaitTimeForPoiProvider;
    this.getMFOUrlProvider = getMFOUrlProvider;
    this.getCurrentDateInZoneProvider = getCurrentDateInZoneProvider;
    this.webUrlBuilderProvider = webUrlBuilderProvider;
  }

  @Override
  public PointOfInterestDetailViewModel get() {
    // Calls every Provider each time, so each view model gets whatever instances the bindings
    // return at that moment. The arguments must stay in the order of newInstance's parameters.
    return newInstance(getPoiDetailsProvider.get(), getSelectedParkIdProvider.get(), getParkDetailsProvider.get(), getPoiAvailabilityProvider.get(), getUniqueUserIdProvider.get(), getWaitTimeForPoiProvider.get(), getMFOUrlProvider.get(), getCurrentDateInZoneProvider.get(), webUrlBuilderProvider.get());
  }

  public static PointOfInterestDetailViewModel_Factory create(
      Provider<GetPoiDetails> getPoiDetailsProvider,
      Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<GetParkDetails> getParkDetailsProvider,
      Provider<GetPoiAvailability> getPoiAvailabilityProvider,
      Provider<GetUniqueUserId> getUniqueUserIdProvider,
      Provider<GetWaitTimeForPoi> getWaitTimeForPoiProvider,
      Provider<GetMFOUrl> getMFOUrlProvider, Provider<GetCurrentDateInZone> getCurrentDateInZoneProvider,
      Provider<WebUrlBuilder> webUrlBuilderProvider) {
    // Returns a new factory on each call and only stores the Providers, so dependencies are
    // fetched later, when get() runs.
    return new PointOfInterestDetailViewModel_Factory(getPoiDetailsProvider, getSelectedParkIdProvider, getParkDetailsProvider, getPoiAvailabilityProvider, getUniqueUserIdProvider, getWaitTimeForPoiProvider, getMFOUrlProvider, getCurrentDateInZoneProvider, webUrlBuilderProvider);
  }

  public static PointOfInterestDetailViewModel newInstance(GetPoiDetails getPoiDetails,
      GetSelectedParkId getSelectedParkId, GetParkDetails getParkDetails,
      GetPoiAvailability getPoiAvailability, GetUniqueUserId getUniqueUserId,
      GetWaitTimeForPoi getWaitTimeForPoi, GetMFOUrl getMFOUrl,
      GetCurrentDateInZone getCurrentDateInZone, WebUrlBuilder webUrlBuilder) {
    // Passes the arguments in the same order to the view model constructor, which is the only
    // place that constructor is called from this code.
    return new PointOfInterestDetailViewModel(getPoiDetails, getSelectedParkId, getParkDetails, getPoiAvailability, getUniqueUserId, getWaitTimeForPoi, getMFOUrl, getCurrentDateInZone, webUrlBuilder);
  }
}

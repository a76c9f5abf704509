/*
 * Creates EventDetailViewModel instances from eight dependency providers: the park and event
 * interactors, the point-of-interest lookup, the logger, the web URL builder and two feature
 * flags. The constructor and create only store the providers; nothing is fetched until get, which
 * pulls one value from each provider and passes them in fixed order to newInstance, which calls
 * the view model constructor.
 */
package com.belmemex.mobile.guide.event;

import com.belmemex.mobile.core.util.WebUrlBuilder;
import com.belmemex.mobile.domain.interactor.maps.GetAllPoi;
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId;
import com.belmemex.mobile.domain.interactor.parks.events.GetEventAddOns;
import com.belmemex.mobile.domain.interactor.parks.events.GetParkEvents;
import com.belmemex.mobile.flags.impl.bool.EventAddOnsFeatureFlag;
import com.belmemex.mobile.flags.impl.bool.EventsSponsorshipCarouselFeatureFlag;
import com.belmemex.mobile.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailViewModel_Factory implements Factory<EventDetailViewModel> {
  /**
   * One provider per constructor parameter; their order in get and newInstance must match the
   * EventDetailViewModel constructor.
   */
  private final Provider<GetSelectedParkId> getSelectedParkIdProvider;

  private final Provider<GetParkEvents> getParkEventsProvider;

  private final Provider<GetEventAddOns> getEventAddOnsProvider;

  private final Provider<GetAllPoi> getAllPOIsProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<WebUrlBuilder> webUrlBuilderProvider;

  private final Provider<EventAddOnsFeatureFlag> eventAddOnsFeatureFlagProvider;

  private final Provider<EventsSponsorshipCarouselFeatureFlag> eventsSponsorshipCarouselFeatureFlagProvider;

  public EventDetailViewModel_Factory(Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<GetParkEvents> getParkEventsProvider,
      Provider<GetEventAddOns> getEventAddOnsProvider, Provider<GetAllPoi> getAllPOIsProvider,
      Provider<SWLogger> swLoggerProvider, Provider<WebUrlBuilder> webUrlBuilderProvider,
      Provider<EventAddOnsFeatureFlag> eventAddOnsFeatureFlagProvider,
      Provider<EventsSponsorshipCarouselFeatureFlag> eventsSponsorshipCarouselFeatureFlagProvider) {
    this.getSelectedParkIdProvider = getSelectedParkIdProvider;
    this.getParkEventsProvider = getParkEventsProvider;
    this.getEventAddOnsProvider = getEventAddOnsProvider;
    this.getAllPOIsProvider = getAllPOIsProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.webUrlBuilderProvider = webUrlBuilderProvider;
    this.eventAddOnsFeatureFlagProvider = eventAddOnsFeatureFlagProvider;
    this.eventsSponsorshipCarouselFeatureFlagProvider = eventsSponsorshipCarouselFeatureFlagProvider;
  }

  @Override
  public EventDetailViewModel get() {
    // Each call asks every provider afresh and builds a new view model; whether the dependencies
    // are shared between calls is up to the providers.
    return newInstance(getSelectedParkIdProvider.get(), getParkEventsProvider.get(), getEventAddOnsProvider.get(), getAllPOIsProvider.get(), swLoggerProvider.get(), webUrlBuilderProvider.get(), eventAddOnsFeatureFlagProvider.get(), eventsSponsorshipCarouselFeatureFlagProvider.get());
  }

  /**
   * Static wrapper around the constructor with the same parameters in the same order.
   */
  public static EventDetailViewModel_Factory create(
      Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<GetParkEvents> getParkEventsProvider,
      Provider<GetEventAddOns> getEventAddOnsProvider, Provider<GetAllPoi> getAllPOIsProvider,
      Provider<SWLogger> swLoggerProvider, Provider<WebUrlBuilder> webUrlBuilderProvider,
      Provider<EventAddOnsFeatureFlag> eventAddOnsFeatureFlagProvider,
      Provider<EventsSponsorshipCarouselFeatureFlag> eventsSponsorshipCarouselFeatureFlagProvider) {
    return new EventDetailViewModel_Factory(getSelectedParkIdProvider, getParkEventsProvider, getEventAddOnsProvider, getAllPOIsProvider, swLoggerProvider, webUrlBuilderProvider, eventAddOnsFeatureFlagProvider, eventsSponsorshipCarouselFeatureFlagProvider);
  }

  /**
   * Builds the view model from already resolved dependencies, without going through any provider.
   */
  public static EventDetailViewModel newInstance(GetSelectedParkId getSelectedParkId,
      GetParkEvents getParkEvents, GetEventAddOns getEventAddOns, GetAllPoi getAllPOIs,
      SWLogger swLogger, WebUrlBuilder webUrlBuilder,
      EventAddOnsFeatureFlag eventAddOnsFeatureFlag,
      EventsSponsorshipCarouselFeatureFlag eventsSponsorshipCarouselFeatureFlag) {
    return new EventDetailViewModel(getSelectedParkId, getParkEvents, getEventAddOns, getAllPOIs, swLogger, webUrlBuilder, eventAddOnsFeatureFlag, eventsSponsorshipCarouselFeatureFlag);
  }
}

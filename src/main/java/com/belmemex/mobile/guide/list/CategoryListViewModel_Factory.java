/*
 * Builds CategoryListViewModel instances from nine providers, one for each constructor argument.
 * get pulls a value from each provider in a fixed order and passes them to newInstance, which
 * calls the view model's constructor. create is a static shortcut to this factory's constructor.
 * The parameter order is the same in the constructor, create, get and newInstance, and it must
 * stay aligned with CategoryListViewModel's constructor.
 */
package com.belmemex.mobile.guide.list;

import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId;
import com.belmemex.mobile.domain.interactor.maps.poi.GetAvailabilityForAllPois;
import com.belmemex.mobile.domain.interactor.parks.GetParkDetails;
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId;
import com.belmemex.mobile.domain.interactor.parks.events.GetEventsHappeningInNextThirtyDays;
import com.belmemex.mobile.domain.interactor.parks.events.GetEventsHappeningToday;
import com.belmemex.mobile.domain.interactor.parks.events.GetFeaturedEvents;
import com.belmemex.mobile.domain.interactor.parks.events.GetParkEvents;
import com.belmemex.mobile.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryListViewModel_Factory implements Factory<CategoryListViewModel> {
  // Each provider is stored and queried only inside get, so resolving the dependencies waits until
  // a view model is requested.
  private final Provider<GetSelectedParkId> getSelectedParkIdProvider;

  private final Provider<GetParkDetails> getParkDetailsProvider;

  private final Provider<GetUniqueUserId> getUniqueUserIdProvider;

  private final Provider<GetAvailabilityForAllPois> getAvailabilityForAllPoisProvider;

  private final Provider<GetFeaturedEvents> getFeaturedEventsProvider;

  private final Provider<GetEventsHappeningToday> getEventsHappeningTodayProvider;

  private final Provider<GetEventsHappeningInNextThirtyDays> getEventsHappeningInNextThirtyDaysProvider;

  private final Provider<GetParkEvents> getParkEventsProvider;

  private final Provider<SWLogger> swLoggerProvider;

  // Only stores the providers; none of them is called here.
  public CategoryListViewModel_Factory(Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<GetParkDetails> getParkDetailsProvider,
      Provider<GetUniqueUserId> getUniqueUserIdProvider,
      Provider<GetAvailabilityForAllPois> getAvailabilityForAllPoisProvider,
      Provider<GetFeaturedEvents> getFeaturedEventsProvider,
      Provider<GetEventsHappeningToday> getEventsHappeningTodayProvider,
      Provider<GetEventsHappeningInNextThirtyDays> getEventsHappeningInNextThirtyDaysProvider,
      Provider<GetParkEvents> getParkEventsProvider, Provider<SWLogger> swLoggerProvider) {
    this.getSelectedParkIdProvider = getSelectedParkIdProvider;
    this.getParkDetailsProvider = getParkDetailsProvider;
    this.getUniqueUserIdProvider = getUniqueUserIdProvider;
    this.getAvailabilityForAllPoisProvider = getAvailabilityForAllPoisProvider;
    this.getFeaturedEventsProvider = getFeaturedEventsProvider;
    this.getEventsHappeningTodayProvider = getEventsHappeningTodayProvider;
    this.getEventsHappeningInNextThirtyDaysProvider = getEventsHappeningInNextThirtyDaysProvider;
    this.getParkEventsProvider = getParkEventsProvider;
    this.swLoggerProvider = swLoggerProvider;
  }

  // Every call builds a new view model and asks every provider again; any sharing of dependencies
  // between view models comes from how each provider is scoped.
  @Override
  public CategoryListViewModel get() {
    return newInstance(getSelectedParkIdProvider.get(), getParkDetailsProvider.get(), getUniqueUserIdProvider.get(), getAvailabilityForAllPoisProvider.get(), getFeaturedEventsProvider.get(), getEventsHappeningTodayProvider.get(), getEventsHappeningInNextThirtyDaysProvider.get(), getParkEventsProvider.get(), swLoggerProvider.get());
  }

  // Returns a new factory on every call; no instance is cached here.
  public static CategoryListViewModel_Factory create(
      Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<GetParkDetails> getParkDetailsProvider,
      Provider<GetUniqueUserId> getUniqueUserIdProvider,
      Provider<GetAvailabilityForAllPois> getAvailabilityForAllPoisProvider,
      Provider<GetFeaturedEvents> getFeaturedEventsProvider,
      Provider<GetEventsHappeningToday> getEventsHappeningTodayProvider,
      Provider<GetEventsHappeningInNextThirtyDays> getEventsHappeningInNextThirtyDaysProvider,
      Provider<GetParkEvents> getParkEventsProvider, Provider<SWLogger> swLoggerProvider) {
    return new CategoryListViewModel_Factory(getSelectedParkIdProvider, getParkDetailsProvider, getUniqueUserIdProvider, getAvailabilityForAllPoisProvider, getFeaturedEventsProvider, getEventsHappeningTodayProvider, getEventsHappeningInNextThirtyDaysProvider, getParkEventsProvider, swLoggerProvider);
  }

  // Takes ready values instead of providers, so a caller that already holds the dependencies can
  // build a view model without a factory.
  public static CategoryListViewModel newInstance(GetSelectedParkId getSelectedParkId,
      GetParkDetails getParkDetails, GetUniqueUserId getUniqueUserId,
      GetAvailabilityForAllPois getAvailabilityForAllPois,
      GetFeaturedEvents getFeaturedEvents, GetEventsHappeningToday getEventsHappeningToday,
      GetEventsHappeningInNextThirtyDays getEventsHappeningInNextThirtyDays,
      GetParkEvents getParkEvents, SWLogger swLogger) {
    return new CategoryListViewModel(getSelectedParkId, getParkDetails, getUniqueUserId, getAvailabilityForAllPois, getFeaturedEvents, getEventsHappeningToday, getEventsHappeningInNextThirtyDays, getParkEvents, swLogger);
  }
}

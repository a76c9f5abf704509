/*
 * Supplies GetEventsHappeningOnSelectedDate objects with an EventsRepository plus the
 * GetSelectedParkId and GetSelectedDate interactors. The three providers are stored when the
 * factory is constructed. Each get() then pulls one value from each provider and hands them to
 * newInstance, which calls the constructor in the order repository, park id, date.
 */
package com.belmemex.mobile.domain.interactor.parks.events;

import com.belmemex.mobile.domain.interactor.parks.GetSelectedDate;
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId;
import com.belmemex.mobile.domain.repository.EventsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEventsHappeningOnSelectedDate_Factory implements Factory<GetEventsHappeningOnSelectedDate> {
  private final Provider<EventsRepository> repositoryProvider;

  private final Provider<GetSelectedParkId> getSelectedParkIdProvider;

  private final Provider<GetSelectedDate> getSelectedDateProvider;

  public GetEventsHappeningOnSelectedDate_Factory(Provider<EventsRepository> repositoryProvider,
      Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<GetSelectedDate> getSelectedDateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getSelectedParkIdProvider = getSelectedParkIdProvider;
    this.getSelectedDateProvider = getSelectedDateProvider;
  }

  @Override
  public GetEventsHappeningOnSelectedDate get() {
    // The providers are queried left to right in argument order, once each per call, and a new
    // object is built every time.
    return newInstance(repositoryProvider.get(), getSelectedParkIdProvider.get(), getSelectedDateProvider.get());
  }

  public static GetEventsHappeningOnSelectedDate_Factory create(
      Provider<EventsRepository> repositoryProvider,
      Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<GetSelectedDate> getSelectedDateProvider) {
    // The argument order here must match the constructor's order (repository, park id provider,
    // date provider), since all three are positional.
    return new GetEventsHappeningOnSelectedDate_Factory(repositoryProvider, getSelectedParkIdProvider, getSelectedDateProvider);
  }

  /**
   * Because this method is static, code that already holds the three values can build the object
   * without any Provider. The argument order must match the constructor's.
   */
  public static GetEventsHappeningOnSelectedDate newInstance(EventsRepository repository,
      GetSelectedParkId getSelectedParkId, GetSelectedDate getSelectedDate) {
    return new GetEventsHappeningOnSelectedDate(repository, getSelectedParkId, getSelectedDate);
  }
}

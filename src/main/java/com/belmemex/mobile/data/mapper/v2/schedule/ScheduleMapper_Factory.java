/*
 * Supplies ScheduleMapper objects to Dagger by holding one provider for each of its four
 * dependencies: the availability repository, the events-on-date interactor, the selected-date
 * interactor and the logger. Each get() resolves all four providers and passes the results
 * positionally through newInstance to the ScheduleMapper constructor, producing a new mapper each
 * time.
 */
package com.belmemex.mobile.data.mapper.v2.schedule;

import com.belmemex.mobile.domain.interactor.parks.GetSelectedDate;
import com.belmemex.mobile.domain.interactor.parks.events.GetEventsHappeningOnSelectedDate;
import com.belmemex.mobile.domain.repository.v2.availability.AvailabilityRepositoryV2;
import com.belmemex.mobile.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleMapper_Factory implements Factory<ScheduleMapper> {
  private final Provider<AvailabilityRepositoryV2> availabilityRepositoryProvider;

  private final Provider<GetEventsHappeningOnSelectedDate> eventsOnSelectedDateProvider;

  private final Provider<GetSelectedDate> getSelectedDateProvider;

  private final Provider<SWLogger> swLoggerProvider;

  /**
   * Stores the providers only; none is queried here, so building the factory constructs no
   * dependency.
   */
  public ScheduleMapper_Factory(Provider<AvailabilityRepositoryV2> availabilityRepositoryProvider,
      Provider<GetEventsHappeningOnSelectedDate> eventsOnSelectedDateProvider,
      Provider<GetSelectedDate> getSelectedDateProvider, Provider<SWLogger> swLoggerProvider) {
    this.availabilityRepositoryProvider = availabilityRepositoryProvider;
    this.eventsOnSelectedDateProvider = eventsOnSelectedDateProvider;
    this.getSelectedDateProvider = getSelectedDateProvider;
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public ScheduleMapper get() {
    // The four argument types all differ, so the compiler rejects any reordering of these
    // arguments against the constructor.
    return newInstance(availabilityRepositoryProvider.get(), eventsOnSelectedDateProvider.get(), getSelectedDateProvider.get(), swLoggerProvider.get());
  }

  public static ScheduleMapper_Factory create(
      Provider<AvailabilityRepositoryV2> availabilityRepositoryProvider,
      Provider<GetEventsHappeningOnSelectedDate> eventsOnSelectedDateProvider,
      Provider<GetSelectedDate> getSelectedDateProvider, Provider<SWLogger> swLoggerProvider) {
    return new ScheduleMapper_Factory(availabilityRepositoryProvider, eventsOnSelectedDateProvider, getSelectedDateProvider, swLoggerProvider);
  }

  /**
   * Serves callers that already hold all four objects, bypassing the providers.
   */
  public static ScheduleMapper newInstance(AvailabilityRepositoryV2 availabilityRepository,
      GetEventsHappeningOnSelectedDate eventsOnSelectedDate, GetSelectedDate getSelectedDate,
      SWLogger swLogger) {
    return new ScheduleMapper(availabilityRepository, eventsOnSelectedDate, getSelectedDate, swLogger);
  }
}

/*
 * Assembles GetParkSchedule, which, unlike the single-repository factories beside it, needs four
 * collaborators: park, point-of-interest and events repositories plus a GetSelectedDate
 * interactor. Each dependency sits behind its own Provider, and none is resolved until get() runs.
 * get() then pulls all four and passes them to newInstance in the same order the GetParkSchedule
 * constructor declares them.
 */
package com.belmemex.mobile.domain.interactor.parks;

import com.belmemex.mobile.domain.repository.EventsRepository;
import com.belmemex.mobile.domain.repository.ParkRepository;
import com.belmemex.mobile.domain.repository.PointOfInterestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetParkSchedule_Factory implements Factory<GetParkSchedule> {
  private final Provider<ParkRepository> parkRepositoryProvider;

  private final Provider<PointOfInterestRepository> poiRepositoryProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  /**
   * This dependency is an interactor rather than a repository. Because GetSelectedDate_Factory
   * implements Provider, it can fill this slot.
   */
  private final Provider<GetSelectedDate> getSelectedDateProvider;

  public GetParkSchedule_Factory(Provider<ParkRepository> parkRepositoryProvider,
      Provider<PointOfInterestRepository> poiRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<GetSelectedDate> getSelectedDateProvider) {
    this.parkRepositoryProvider = parkRepositoryProvider;
    this.poiRepositoryProvider = poiRepositoryProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.getSelectedDateProvider = getSelectedDateProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are called in order, park
   * repository first and date interactor last. Each result goes to the matching newInstance
   * parameter.
   */
  @Override
  public GetParkSchedule get() {
    return newInstance(parkRepositoryProvider.get(), poiRepositoryProvider.get(), eventsRepositoryProvider.get(), getSelectedDateProvider.get());
  }

  public static GetParkSchedule_Factory create(
      Provider<ParkRepository> parkRepositoryProvider,
      Provider<PointOfInterestRepository> poiRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<GetSelectedDate> getSelectedDateProvider) {
    return new GetParkSchedule_Factory(parkRepositoryProvider, poiRepositoryProvider, eventsRepositoryProvider, getSelectedDateProvider);
  }

  public static GetParkSchedule newInstance(ParkRepository parkRepository,
      PointOfInterestRepository poiRepository, EventsRepository eventsRepository,
      GetSelectedDate getSelectedDate) {
    return new GetParkSchedule(parkRepository, poiRepository, eventsRepository, getSelectedDate);
  }
}

/*
 * Builds GetAllPoiForSelectedPark objects for Dagger's dependency graph from three providers: a
 * park repository, a point-of-interest repository and the selected-date interactor. The
 * constructor and create() only store the providers. Nothing is resolved until get() runs. Each
 * get() resolves all three again and returns a new object through newInstance.
 */
package com.belmemex.mobile.domain.interactor.schedule;

import com.belmemex.mobile.domain.interactor.parks.GetSelectedDate;
import com.belmemex.mobile.domain.repository.ParkRepository;
import com.belmemex.mobile.domain.repository.PointOfInterestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllPoiForSelectedPark_Factory
    implements Factory<GetAllPoiForSelectedPark> {
  private final Provider<ParkRepository> parkRepositoryProvider;

  private final Provider<PointOfInterestRepository> poiRepositoryProvider;

  private final Provider<GetSelectedDate> selectedDateProvider;

  public GetAllPoiForSelectedPark_Factory(Provider<ParkRepository> parkRepositoryProvider,
      Provider<PointOfInterestRepository> poiRepositoryProvider,
      Provider<GetSelectedDate> selectedDateProvider) {
    this.parkRepositoryProvider = parkRepositoryProvider;
    this.poiRepositoryProvider = poiRepositoryProvider;
    this.selectedDateProvider = selectedDateProvider;
  }

  @Override
  public GetAllPoiForSelectedPark get() {
    // Providers are read left to right, in the same order as the constructor parameters, and
    // nothing is null-checked here.
    return newInstance(parkRepositoryProvider.get(), poiRepositoryProvider.get(), selectedDateProvider.get());
  }

  public static GetAllPoiForSelectedPark_Factory create(
      Provider<ParkRepository> parkRepositoryProvider,
      Provider<PointOfInterestRepository> poiRepositoryProvider,
      Provider<GetSelectedDate> selectedDateProvider) {
    return new GetAllPoiForSelectedPark_Factory(parkRepositoryProvider, poiRepositoryProvider, selectedDateProvider);
  }

  /**
   * Lets code that already holds the three dependencies build the interactor without going through
   * any provider.
   */
  public static GetAllPoiForSelectedPark newInstance(ParkRepository parkRepository,
      PointOfInterestRepository poiRepository, GetSelectedDate selectedDate) {
    return new GetAllPoiForSelectedPark(parkRepository, poiRepository, selectedDate);
  }
}

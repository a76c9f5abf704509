/*
 * Supplies the RoomDatabase.Callback built by DataModule.providesClearCacheDbCallback, which
 * receives five repositories: park, events, points of interest, ecomm and restaurant hours. Each
 * repository reaches the module as a Lazy handle, not an instance, so building the callback
 * creates none of them. A repository is resolved only when the callback's code calls get on its
 * handle.
 */
package com.belmemex.mobile.data.injection;

import androidx.room.RoomDatabase;

import com.belmemex.mobile.domain.repository.EcommRepository;
import com.belmemex.mobile.domain.repository.EventsRepository;
import com.belmemex.mobile.domain.repository.ParkRepository;
import com.belmemex.mobile.domain.repository.PointOfInterestRepository;
import com.belmemex.mobile.domain.repository.RestaurantHoursRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesClearCacheDbCallbackFactory implements Factory<RoomDatabase.Callback> {
  /**
   * The providers stay unresolved, so building this factory does not build any repository.
   */
  private final Provider<ParkRepository> parkRepositoryProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<PointOfInterestRepository> poiRepositoryProvider;

  private final Provider<EcommRepository> ecommRepositoryProvider;

  private final Provider<RestaurantHoursRepository> restaurantHoursRepositoryProvider;

  public DataModule_ProvidesClearCacheDbCallbackFactory(
      Provider<ParkRepository> parkRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<PointOfInterestRepository> poiRepositoryProvider,
      Provider<EcommRepository> ecommRepositoryProvider,
      Provider<RestaurantHoursRepository> restaurantHoursRepositoryProvider) {
    this.parkRepositoryProvider = parkRepositoryProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.poiRepositoryProvider = poiRepositoryProvider;
    this.ecommRepositoryProvider = ecommRepositoryProvider;
    this.restaurantHoursRepositoryProvider = restaurantHoursRepositoryProvider;
  }

  /**
   * Wraps each provider in DoubleCheck.lazy, which resolves it at most once and returns the cached
   * repository for every later get on that handle.
   */
  @Override
  public RoomDatabase.Callback get() {
    return providesClearCacheDbCallback(DoubleCheck.lazy(parkRepositoryProvider), DoubleCheck.lazy(eventsRepositoryProvider), DoubleCheck.lazy(poiRepositoryProvider), DoubleCheck.lazy(ecommRepositoryProvider), DoubleCheck.lazy(restaurantHoursRepositoryProvider));
  }

  /**
   * create only stores the five providers; nothing is resolved until get runs.
   */
  public static DataModule_ProvidesClearCacheDbCallbackFactory create(
      Provider<ParkRepository> parkRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<PointOfInterestRepository> poiRepositoryProvider,
      Provider<EcommRepository> ecommRepositoryProvider,
      Provider<RestaurantHoursRepository> restaurantHoursRepositoryProvider) {
    return new DataModule_ProvidesClearCacheDbCallbackFactory(parkRepositoryProvider, eventsRepositoryProvider, poiRepositoryProvider, ecommRepositoryProvider, restaurantHoursRepositoryProvider);
  }

  /**
   * Callers that already hold Lazy handles can build the callback directly; a null callback from
   * the module makes checkNotNullFromProvides throw.
   */
  public static RoomDatabase.Callback providesClearCacheDbCallback(Lazy<ParkRepository> parkRepository,
      Lazy<EventsRepository> eventsRepository, Lazy<PointOfInterestRepository> poiRepository,
      Lazy<EcommRepository> ecommRepository,
      Lazy<RestaurantHoursRepository> restaurantHoursRepository) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providesClearCacheDbCallback(parkRepository, eventsRepository, poiRepository, ecommRepository, restaurantHoursRepository));
  }
}

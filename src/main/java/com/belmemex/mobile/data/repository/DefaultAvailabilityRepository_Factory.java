/*
 * Supplies DefaultAvailabilityRepository objects to Dagger from five held providers: the cache
 * database, the selected-park interactor, the point-of-interest API, the park availability
 * response mapper and the POI availability entity mapper. Every get() resolves all five eagerly,
 * in constructor order, and passes them through newInstance. Each call therefore returns a
 * separate repository built from whatever each provider hands back at that moment.
 */
package com.belmemex.mobile.data.repository;

import com.belmemex.mobile.cache.room.CacheDatabase;
import com.belmemex.mobile.data.mapper.poi.ParkAvailabilityResponseMapper;
import com.belmemex.mobile.data.mapper.poi.cache.PoiAvailabilityEntityMapper;
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId;
import com.belmemex.mobile.remote.PointOfInterestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAvailabilityRepository_Factory implements Factory<DefaultAvailabilityRepository> {
  private final Provider<CacheDatabase> cacheDatabaseProvider;

  private final Provider<GetSelectedParkId> selectedParkIdProvider;

  private final Provider<PointOfInterestApi> pointOfInterestApiProvider;

  private final Provider<ParkAvailabilityResponseMapper> availabilityResponseMapperProvider;

  private final Provider<PoiAvailabilityEntityMapper> availabilityEntityMapperProvider;

  public DefaultAvailabilityRepository_Factory(Provider<CacheDatabase> cacheDatabaseProvider,
      Provider<GetSelectedParkId> selectedParkIdProvider,
      Provider<PointOfInterestApi> pointOfInterestApiProvider,
      Provider<ParkAvailabilityResponseMapper> availabilityResponseMapperProvider,
      Provider<PoiAvailabilityEntityMapper> availabilityEntityMapperProvider) {
    this.cacheDatabaseProvider = cacheDatabaseProvider;
    this.selectedParkIdProvider = selectedParkIdProvider;
    this.pointOfInterestApiProvider = pointOfInterestApiProvider;
    this.availabilityResponseMapperProvider = availabilityResponseMapperProvider;
    this.availabilityEntityMapperProvider = availabilityEntityMapperProvider;
  }

  @Override
  public DefaultAvailabilityRepository get() {
    // Unlike the V2 repository factory, nothing is wrapped in a Lazy here, so every dependency,
    // including the database, is obtained as soon as the repository is built.
    return newInstance(cacheDatabaseProvider.get(), selectedParkIdProvider.get(), pointOfInterestApiProvider.get(), availabilityResponseMapperProvider.get(), availabilityEntityMapperProvider.get());
  }

  /**
   * Static entry point that wraps the given providers without calling any of them.
   */
  public static DefaultAvailabilityRepository_Factory create(
      Provider<CacheDatabase> cacheDatabaseProvider,
      Provider<GetSelectedParkId> selectedParkIdProvider,
      Provider<PointOfInterestApi> pointOfInterestApiProvider,
      Provider<ParkAvailabilityResponseMapper> availabilityResponseMapperProvider,
      Provider<PoiAvailabilityEntityMapper> availabilityEntityMapperProvider) {
    return new DefaultAvailabilityRepository_Factory(cacheDatabaseProvider, selectedParkIdProvider, pointOfInterestApiProvider, availabilityResponseMapperProvider, availabilityEntityMapperProvider);
  }

  /**
   * Serves callers already holding all five objects; the argument order must match the repository
   * constructor.
   */
  public static DefaultAvailabilityRepository newInstance(CacheDatabase cacheDatabase,
      GetSelectedParkId selectedParkId, PointOfInterestApi pointOfInterestApi,
      ParkAvailabilityResponseMapper availabilityResponseMapper,
      PoiAvailabilityEntityMapper availabilityEntityMapper) {
    return new DefaultAvailabilityRepository(cacheDatabase, selectedParkId, pointOfInterestApi, availabilityResponseMapper, availabilityEntityMapper);
  }
}

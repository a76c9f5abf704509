/*
 * Builds DefaultPointOfInterestRepository instances from ten providers: the cache database,
 * PointOfInterestApi, a RestaurantHoursRepository, shared preferences, five point-of-interest and
 * availability mappers, and an SWLogger. get() resolves every provider except the preferences one,
 * wraps that one in a Lazy, and passes all ten to newInstance in constructor order. Because this
 * repository depends on another repository, each get() also obtains a RestaurantHoursRepository
 * from its provider. The factory caches nothing between calls.
 */
package com.belmemex.mobile.data.repository;

import android.content.SharedPreferences;

import com.belmemex.mobile.cache.room.CacheDatabase;
import com.belmemex.mobile.cache.room.model.park.PoiAvailabilityEntity;
import com.belmemex.mobile.data.mapper.maps.PointOfInterestEntityMapper;
import com.belmemex.mobile.data.mapper.maps.cache.PointOfInterestResponseMapper;
import com.belmemex.mobile.domain.common.Mapper;
import com.belmemex.mobile.domain.model.park.PoiAvailability;
import com.belmemex.mobile.domain.repository.RestaurantHoursRepository;
import com.belmemex.mobile.remote.PointOfInterestApi;
import com.belmemex.mobile.remote.model.park.ParkAvailabilityResponse;
import com.belmemex.mobile.remote.model.park.PoiAvailabilityResponse;
import com.belmemex.mobile.reporting.SWLogger;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class DefaultPointOfInterestRepository_Factory implements Factory<DefaultPointOfInterestRepository> {
  private final Provider<CacheDatabase> cacheDatabaseProvider;

  private final Provider<PointOfInterestApi> poiApiProvider;

  /**
   * Typed as the domain repository interface, so whichever implementation is bound to
   * RestaurantHoursRepository is what the new repository receives.
   */
  private final Provider<RestaurantHoursRepository> hoursRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * This and the next mapper are concrete classes, not the generic Mapper interface, so their
   * bindings must provide exactly these types.
   */
  private final Provider<PointOfInterestEntityMapper> pointOfInterestEntityMapperProvider;

  private final Provider<PointOfInterestResponseMapper> pointOfInterestResponseMapperProvider;

  /**
   * Maps one availability response to one entity.
   */
  private final Provider<Mapper<PoiAvailabilityResponse, PoiAvailabilityEntity>> poiAvailabilityResponseMapperProvider;

  /**
   * Unlike the mapper above, this one turns a single ParkAvailabilityResponse into a List of
   * PoiAvailabilityEntity, so one response can expand to several entities.
   */
  private final Provider<Mapper<ParkAvailabilityResponse, List<PoiAvailabilityEntity>>> parkAvailabilityResponseMapperProvider;

  /**
   * Completes the availability chain: entities from either response mapper above are converted to
   * the PoiAvailability domain model.
   */
  private final Provider<Mapper<PoiAvailabilityEntity, PoiAvailability>> poiAvailabilityEntityMapperProvider;

  private final Provider<SWLogger> swLoggerProvider;

  public DefaultPointOfInterestRepository_Factory(
      Provider<CacheDatabase> cacheDatabaseProvider, Provider<PointOfInterestApi> poiApiProvider,
      Provider<RestaurantHoursRepository> hoursRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PointOfInterestEntityMapper> pointOfInterestEntityMapperProvider,
      Provider<PointOfInterestResponseMapper> pointOfInterestResponseMapperProvider,
      Provider<Mapper<PoiAvailabilityResponse, PoiAvailabilityEntity>> poiAvailabilityResponseMapperProvider,
      Provider<Mapper<ParkAvailabilityResponse, List<PoiAvailabilityEntity>>> parkAvailabilityResponseMapperProvider,
      Provider<Mapper<PoiAvailabilityEntity, PoiAvailability>> poiAvailabilityEntityMapperProvider,
      Provider<SWLogger> swLoggerProvider) {
    // Only stores the providers; none is called or null-checked until get() runs.
    this.cacheDatabaseProvider = cacheDatabaseProvider;
    this.poiApiProvider = poiApiProvider;
    this.hoursRepositoryProvider = hoursRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.pointOfInterestEntityMapperProvider = pointOfInterestEntityMapperProvider;
    this.pointOfInterestResponseMapperProvider = pointOfInterestResponseMapperProvider;
    this.poiAvailabilityResponseMapperProvider = poiAvailabilityResponseMapperProvider;
    this.parkAvailabilityResponseMapperProvider = parkAvailabilityResponseMapperProvider;
    this.poiAvailabilityEntityMapperProvider = poiAvailabilityEntityMapperProvider;
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public DefaultPointOfInterestRepository get() {
    // Evaluation is left to right: database, API and hours repository are obtained before the Lazy
    // is created and before the mappers and logger. If any provider throws, later ones are skipped
    // and no repository is built.
    return newInstance(cacheDatabaseProvider.get(), poiApiProvider.get(), hoursRepositoryProvider.get(), DoubleCheck.lazy(sharedPreferencesProvider), pointOfInterestEntityMapperProvider.get(), pointOfInterestResponseMapperProvider.get(), poiAvailabilityResponseMapperProvider.get(), parkAvailabilityResponseMapperProvider.get(), poiAvailabilityEntityMapperProvider.get(), swLoggerProvider.get());
  }

  public static DefaultPointOfInterestRepository_Factory create(
      Provider<CacheDatabase> cacheDatabaseProvider, Provider<PointOfInterestApi> poiApiProvider,
      Provider<RestaurantHoursRepository> hoursRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PointOfInterestEntityMapper> pointOfInterestEntityMapperProvider,
      Provider<PointOfInterestResponseMapper> pointOfInterestResponseMapperProvider,
      Provider<Mapper<PoiAvailabilityResponse, PoiAvailabilityEntity>> poiAvailabilityResponseMapperProvider,
      Provider<Mapper<ParkAvailabilityResponse, List<PoiAvailabilityEntity>>> parkAvailabilityResponseMapperProvider,
      Provider<Mapper<PoiAvailabilityEntity, PoiAvailability>> poiAvailabilityEntityMapperProvider,
      Provider<SWLogger> swLoggerProvider) {
    return new DefaultPointOfInterestRepository_Factory(cacheDatabaseProvider, poiApiProvider, hoursRepositoryProvider, sharedPreferencesProvider, pointOfInterestEntityMapperProvider, pointOfInterestResponseMapperProvider, poiAvailabilityResponseMapperProvider, parkAvailabilityResponseMapperProvider, poiAvailabilityEntityMapperProvider, swLoggerProvider);
  }

  public static DefaultPointOfInterestRepository newInstance(CacheDatabase cacheDatabase,
      PointOfInterestApi poiApi, RestaurantHoursRepository hoursRepository,
      Lazy<SharedPreferences> sharedPreferencesProvider,
      PointOfInterestEntityMapper pointOfInterestEntityMapper,
      PointOfInterestResponseMapper pointOfInterestResponseMapper,
      Mapper<PoiAvailabilityResponse, PoiAvailabilityEntity> poiAvailabilityResponseMapper,
      Mapper<ParkAvailabilityResponse, List<PoiAvailabilityEntity>> parkAvailabilityResponseMapper,
      Mapper<PoiAvailabilityEntity, PoiAvailability> poiAvailabilityEntityMapper,
      SWLogger swLogger) {
    // The three availability mappers share the Mapper interface but with distinct type arguments,
    // so a swap between them fails to compile; the order must still track the repository
    // constructor whenever it changes.
    return new DefaultPointOfInterestRepository(cacheDatabase, poiApi, hoursRepository, sharedPreferencesProvider, pointOfInterestEntityMapper, pointOfInterestResponseMapper, poiAvailabilityResponseMapper, parkAvailabilityResponseMapper, poiAvailabilityEntityMapper, swLogger);
  }
}

/*
 * Builds DefaultRestaurantHoursRepository objects for Dagger by holding one Provider for each
 * constructor dependency and resolving them in get. The static create method wires the providers
 * into a factory. get takes a value from each provider and hands them to newInstance, which calls
 * the repository constructor. SharedPreferences is the one dependency passed as a Lazy, so its
 * provider is not called when the repository is built.
 */
package com.belmemex.mobile.data.repository;

import android.content.SharedPreferences;

import com.belmemex.mobile.cache.room.CacheDatabase;
import com.belmemex.mobile.cache.room.model.park.RestaurantHoursEntity;
import com.belmemex.mobile.domain.common.Mapper;
import com.belmemex.mobile.domain.interactor.parks.time.GetParkDate;
import com.belmemex.mobile.domain.model.park.RestaurantHours;
import com.belmemex.mobile.remote.PointOfInterestApi;
import com.belmemex.mobile.remote.model.park.RestaurantHoursRemote;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultRestaurantHoursRepository_Factory implements Factory<DefaultRestaurantHoursRepository> {
  private final Provider<CacheDatabase> cacheDatabaseProvider;

  private final Provider<PointOfInterestApi> apiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GetParkDate> getParkDateProvider;

  /**
   * The two mapper providers are typed as a chain: remote model to cache entity, then cache entity
   * to the domain RestaurantHours. Because their generic types differ, passing them in swapped
   * positions will not compile.
   */
  private final Provider<Mapper<RestaurantHoursRemote, RestaurantHoursEntity>> remoteMapperProvider;

  private final Provider<Mapper<RestaurantHoursEntity, RestaurantHours>> entityMapperProvider;

  public DefaultRestaurantHoursRepository_Factory(
      Provider<CacheDatabase> cacheDatabaseProvider, Provider<PointOfInterestApi> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GetParkDate> getParkDateProvider,
      Provider<Mapper<RestaurantHoursRemote, RestaurantHoursEntity>> remoteMapperProvider,
      Provider<Mapper<RestaurantHoursEntity, RestaurantHours>> entityMapperProvider) {
    this.cacheDatabaseProvider = cacheDatabaseProvider;
    this.apiProvider = apiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.getParkDateProvider = getParkDateProvider;
    this.remoteMapperProvider = remoteMapperProvider;
    this.entityMapperProvider = entityMapperProvider;
  }

  @Override
  public DefaultRestaurantHoursRepository get() {
    // Every call resolves five of the providers again, in constructor argument order, and
    // constructs a new repository, so any sharing of instances depends only on the providers
    // passed in. DoubleCheck.lazy wraps the SharedPreferences provider so that its get runs once,
    // on the first Lazy.get from the repository, and the result is reused after that.
    return newInstance(cacheDatabaseProvider.get(), apiProvider.get(), DoubleCheck.lazy(sharedPreferencesProvider), getParkDateProvider.get(), remoteMapperProvider.get(), entityMapperProvider.get());
  }

  public static DefaultRestaurantHoursRepository_Factory create(
      Provider<CacheDatabase> cacheDatabaseProvider, Provider<PointOfInterestApi> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GetParkDate> getParkDateProvider,
      Provider<Mapper<RestaurantHoursRemote, RestaurantHoursEntity>> remoteMapperProvider,
      Provider<Mapper<RestaurantHoursEntity, RestaurantHours>> entityMapperProvider) {
    return new DefaultRestaurantHoursRepository_Factory(cacheDatabaseProvider, apiProvider, sharedPreferencesProvider, getParkDateProvider, remoteMapperProvider, entityMapperProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller that holds the values can build the
   * repository without providers. The argument order mirrors the repository constructor.
   */
  public static DefaultRestaurantHoursRepository newInstance(CacheDatabase cacheDatabase,
      PointOfInterestApi api, Lazy<SharedPreferences> sharedPreferences, GetParkDate getParkDate,
      Mapper<RestaurantHoursRemote, RestaurantHoursEntity> remoteMapper,
      Mapper<RestaurantHoursEntity, RestaurantHours> entityMapper) {
    return new DefaultRestaurantHoursRepository(cacheDatabase, api, sharedPreferences, getParkDate, remoteMapper, entityMapper);
  }
}

/*
 * Builds DefaultParkRepository instances from the cache database, ParkApi, shared preferences,
 * four park mappers and a Moshi instance. get() resolves each provider immediately except the
 * preferences one, which becomes a Lazy so preferences are fetched only when the repository first
 * asks. newInstance then calls the repository constructor. Every get() call builds a new
 * repository.
 */
package com.belmemex.mobile.data.repository;

import android.content.SharedPreferences;

import com.belmemex.mobile.cache.room.CacheDatabase;
import com.belmemex.mobile.cache.room.model.park.ParkDetailEntity;
import com.belmemex.mobile.cache.room.model.park.ParkListingEntity;
import com.belmemex.mobile.domain.common.Mapper;
import com.belmemex.mobile.domain.model.park.Park;
import com.belmemex.mobile.domain.model.park.ParkDetails;
import com.belmemex.mobile.remote.ParkApi;
import com.belmemex.mobile.remote.model.park.ParkDetailResponse;
import com.belmemex.mobile.remote.model.park.ParkListingResponse;
import com.squareup.moshi.Moshi;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultParkRepository_Factory implements Factory<DefaultParkRepository> {
  private final Provider<CacheDatabase> cacheDatabaseProvider;

  private final Provider<ParkApi> parkApiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The four mapper types pair into two chains: ParkListingResponse to ParkListingEntity to Park
   * for listings, and ParkDetailResponse to ParkDetailEntity to ParkDetails for a single park.
   */
  private final Provider<Mapper<ParkListingEntity, Park>> parkEntityMapperProvider;

  private final Provider<Mapper<ParkListingResponse, ParkListingEntity>> parkResponseMapperProvider;

  private final Provider<Mapper<ParkDetailEntity, ParkDetails>> parkDetailEntityMapperProvider;

  private final Provider<Mapper<ParkDetailResponse, ParkDetailEntity>> parkDetailResponseMapperProvider;

  /**
   * Moshi is resolved like the other dependencies and passed on as is; this factory adds no
   * configuration to it.
   */
  private final Provider<Moshi> moshiProvider;

  public DefaultParkRepository_Factory(Provider<CacheDatabase> cacheDatabaseProvider,
      Provider<ParkApi> parkApiProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Mapper<ParkListingEntity, Park>> parkEntityMapperProvider,
      Provider<Mapper<ParkListingResponse, ParkListingEntity>> parkResponseMapperProvider,
      Provider<Mapper<ParkDetailEntity, ParkDetails>> parkDetailEntityMapperProvider,
      Provider<Mapper<ParkDetailResponse, ParkDetailEntity>> parkDetailResponseMapperProvider,
      Provider<Moshi> moshiProvider) {
    // Stores references only; a null provider fails with NullPointerException when get() first
    // calls it.
    this.cacheDatabaseProvider = cacheDatabaseProvider;
    this.parkApiProvider = parkApiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.parkEntityMapperProvider = parkEntityMapperProvider;
    this.parkResponseMapperProvider = parkResponseMapperProvider;
    this.parkDetailEntityMapperProvider = parkDetailEntityMapperProvider;
    this.parkDetailResponseMapperProvider = parkDetailResponseMapperProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public DefaultParkRepository get() {
    // Arguments are evaluated left to right, so the database and API are obtained before the
    // mappers and Moshi; an exception from any provider stops construction. The preferences Lazy
    // sits third, matching the repository constructor.
    return newInstance(cacheDatabaseProvider.get(), parkApiProvider.get(), DoubleCheck.lazy(sharedPreferencesProvider), parkEntityMapperProvider.get(), parkResponseMapperProvider.get(), parkDetailEntityMapperProvider.get(), parkDetailResponseMapperProvider.get(), moshiProvider.get());
  }

  public static DefaultParkRepository_Factory create(
      Provider<CacheDatabase> cacheDatabaseProvider, Provider<ParkApi> parkApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Mapper<ParkListingEntity, Park>> parkEntityMapperProvider,
      Provider<Mapper<ParkListingResponse, ParkListingEntity>> parkResponseMapperProvider,
      Provider<Mapper<ParkDetailEntity, ParkDetails>> parkDetailEntityMapperProvider,
      Provider<Mapper<ParkDetailResponse, ParkDetailEntity>> parkDetailResponseMapperProvider,
      Provider<Moshi> moshiProvider) {
    return new DefaultParkRepository_Factory(cacheDatabaseProvider, parkApiProvider, sharedPreferencesProvider, parkEntityMapperProvider, parkResponseMapperProvider, parkDetailEntityMapperProvider, parkDetailResponseMapperProvider, moshiProvider);
  }

  public static DefaultParkRepository newInstance(CacheDatabase cacheDatabase, ParkApi parkApi,
      Lazy<SharedPreferences> sharedPreferencesProvider,
      Mapper<ParkListingEntity, Park> parkEntityMapper,
      Mapper<ParkListingResponse, ParkListingEntity> parkResponseMapper,
      Mapper<ParkDetailEntity, ParkDetails> parkDetailEntityMapper,
      Mapper<ParkDetailResponse, ParkDetailEntity> parkDetailResponseMapper, Moshi moshi) {
    // The mapper parameters have distinct generic types, so swapping two fails to compile; keeping
    // the order aligned with the repository constructor is still required when parameters change.
    return new DefaultParkRepository(cacheDatabase, parkApi, sharedPreferencesProvider, parkEntityMapper, parkResponseMapper, parkDetailEntityMapper, parkDetailResponseMapper, moshi);
  }
}

/*
 * Supplies DefaultScheduleRepository objects through Dagger's Factory interface from eight
 * Providers, one per constructor dependency. create stores the providers, and get resolves them
 * and passes the values to newInstance, which calls the repository constructor. Every dependency
 * except SharedPreferences is fetched at once on each get. SharedPreferences arrives as a Lazy, so
 * its provider runs only when the repository first asks for it.
 */
package com.belmemex.mobile.data.repository;

import android.content.SharedPreferences;

import com.belmemex.mobile.cache.room.CacheDatabase;
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleItemEntityMapper;
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleItemRemoteMapper;
import com.belmemex.mobile.domain.interactor.parks.GetParkDetails;
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId;
import com.belmemex.mobile.remote.v2.ScheduleApi;
import com.belmemex.mobile.reporting.SWLogger;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultScheduleRepository_Factory implements Factory<DefaultScheduleRepository> {
  private final Provider<CacheDatabase> cacheDatabaseProvider;

  private final Provider<ScheduleApi> scheduleApiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GetSelectedParkId> selectedParkIdProvider;

  private final Provider<GetParkDetails> getParkDetailsProvider;

  /**
   * The remote and entity mapper providers are typed as concrete mapper classes rather than a
   * generic Mapper interface, so the bindings behind them must yield instances of these classes.
   */
  private final Provider<ScheduleItemRemoteMapper> scheduleItemRemoteMapperProvider;

  private final Provider<ScheduleItemEntityMapper> scheduleItemEntityMapperProvider;

  private final Provider<SWLogger> swLoggerProvider;

  public DefaultScheduleRepository_Factory(Provider<CacheDatabase> cacheDatabaseProvider,
      Provider<ScheduleApi> scheduleApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GetSelectedParkId> selectedParkIdProvider,
      Provider<GetParkDetails> getParkDetailsProvider,
      Provider<ScheduleItemRemoteMapper> scheduleItemRemoteMapperProvider,
      Provider<ScheduleItemEntityMapper> scheduleItemEntityMapperProvider,
      Provider<SWLogger> swLoggerProvider) {
    this.cacheDatabaseProvider = cacheDatabaseProvider;
    this.scheduleApiProvider = scheduleApiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.selectedParkIdProvider = selectedParkIdProvider;
    this.getParkDetailsProvider = getParkDetailsProvider;
    this.scheduleItemRemoteMapperProvider = scheduleItemRemoteMapperProvider;
    this.scheduleItemEntityMapperProvider = scheduleItemEntityMapperProvider;
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public DefaultScheduleRepository get() {
    // Resolves seven providers left to right on each call and builds a new repository. If any
    // provider throws, no repository is created and the exception propagates out of get.
    // DoubleCheck memoizes SharedPreferences inside the Lazy that belongs to this one repository,
    // so two repositories from two get calls each hold their own Lazy.
    return newInstance(cacheDatabaseProvider.get(), scheduleApiProvider.get(), DoubleCheck.lazy(sharedPreferencesProvider), selectedParkIdProvider.get(), getParkDetailsProvider.get(), scheduleItemRemoteMapperProvider.get(), scheduleItemEntityMapperProvider.get(), swLoggerProvider.get());
  }

  /**
   * Stores the providers without calling any of them. Creating the factory does no work, and a
   * provider that cannot supply a value fails only later, in get.
   */
  public static DefaultScheduleRepository_Factory create(
      Provider<CacheDatabase> cacheDatabaseProvider, Provider<ScheduleApi> scheduleApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GetSelectedParkId> selectedParkIdProvider,
      Provider<GetParkDetails> getParkDetailsProvider,
      Provider<ScheduleItemRemoteMapper> scheduleItemRemoteMapperProvider,
      Provider<ScheduleItemEntityMapper> scheduleItemEntityMapperProvider,
      Provider<SWLogger> swLoggerProvider) {
    return new DefaultScheduleRepository_Factory(cacheDatabaseProvider, scheduleApiProvider, sharedPreferencesProvider, selectedParkIdProvider, getParkDetailsProvider, scheduleItemRemoteMapperProvider, scheduleItemEntityMapperProvider, swLoggerProvider);
  }

  /**
   * This is the direct construction path that get uses. The Lazy SharedPreferences parameter means
   * a caller must hand over a Lazy here, not a plain SharedPreferences.
   */
  public static DefaultScheduleRepository newInstance(CacheDatabase cacheDatabase,
      ScheduleApi scheduleApi, Lazy<SharedPreferences> sharedPreferences,
      GetSelectedParkId selectedParkId, GetParkDetails getParkDetails,
      ScheduleItemRemoteMapper scheduleItemRemoteMapper,
      ScheduleItemEntityMapper scheduleItemEntityMapper, SWLogger swLogger) {
    return new DefaultScheduleRepository(cacheDatabase, scheduleApi, sharedPreferences, selectedParkId, getParkDetails, scheduleItemRemoteMapper, scheduleItemEntityMapper, swLogger);
  }
}

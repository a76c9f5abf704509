/*
 * Supplies DefaultAvailabilityRepositoryV2 objects to Dagger from eight held providers: the cache
 * database, the availability API, shared preferences, the selected-park and selected-date
 * interactors, both availability index mappers and the logger. On each get(), seven providers are
 * resolved right away. Shared preferences are instead wrapped in a Lazy, so the repository decides
 * when, or whether, to read them. The results go positionally through newInstance to the
 * repository constructor, so every get() yields a separate repository.
 */
package com.belmemex.mobile.data.repository;

import android.content.SharedPreferences;

import com.belmemex.mobile.cache.room.CacheDatabase;
import com.belmemex.mobile.data.mapper.v2.availability.AvailabilityIndexEntityMapper;
import com.belmemex.mobile.data.mapper.v2.availability.AvailabilityIndexRemoteMapper;
import com.belmemex.mobile.domain.interactor.parks.GetSelectedDate;
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId;
import com.belmemex.mobile.remote.v2.AvailabilityApi;
import com.belmemex.mobile.reporting.SWLogger;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAvailabilityRepositoryV2_Factory implements Factory<DefaultAvailabilityRepositoryV2> {
  private final Provider<CacheDatabase> cacheDatabaseProvider;

  private final Provider<AvailabilityApi> apiProvider;

  /**
   * Unlike the other providers, get() never calls this one itself; it only wraps it. The provider
   * is first called when the repository invokes get() on its Lazy.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GetSelectedParkId> selectedParkIdProvider;

  private final Provider<AvailabilityIndexRemoteMapper> availabilityIndexRemoteMapperProvider;

  private final Provider<AvailabilityIndexEntityMapper> availabilityIndexEntityMapperProvider;

  private final Provider<GetSelectedDate> getSelectedDateProvider;

  private final Provider<SWLogger> swLoggerProvider;

  public DefaultAvailabilityRepositoryV2_Factory(Provider<CacheDatabase> cacheDatabaseProvider,
      Provider<AvailabilityApi> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GetSelectedParkId> selectedParkIdProvider,
      Provider<AvailabilityIndexRemoteMapper> availabilityIndexRemoteMapperProvider,
      Provider<AvailabilityIndexEntityMapper> availabilityIndexEntityMapperProvider,
      Provider<GetSelectedDate> getSelectedDateProvider, Provider<SWLogger> swLoggerProvider) {
    this.cacheDatabaseProvider = cacheDatabaseProvider;
    this.apiProvider = apiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.selectedParkIdProvider = selectedParkIdProvider;
    this.availabilityIndexRemoteMapperProvider = availabilityIndexRemoteMapperProvider;
    this.availabilityIndexEntityMapperProvider = availabilityIndexEntityMapperProvider;
    this.getSelectedDateProvider = getSelectedDateProvider;
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public DefaultAvailabilityRepositoryV2 get() {
    // DoubleCheck.lazy makes a new Lazy for each repository. Its first get() calls the provider
    // once and caches the value under double-checked locking, so later calls from any thread
    // return that same SharedPreferences. Without the wrapper, preferences would be resolved
    // eagerly along with the other dependencies.
    return newInstance(cacheDatabaseProvider.get(), apiProvider.get(), DoubleCheck.lazy(sharedPreferencesProvider), selectedParkIdProvider.get(), availabilityIndexRemoteMapperProvider.get(), availabilityIndexEntityMapperProvider.get(), getSelectedDateProvider.get(), swLoggerProvider.get());
  }

  public static DefaultAvailabilityRepositoryV2_Factory create(
      Provider<CacheDatabase> cacheDatabaseProvider, Provider<AvailabilityApi> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GetSelectedParkId> selectedParkIdProvider,
      Provider<AvailabilityIndexRemoteMapper> availabilityIndexRemoteMapperProvider,
      Provider<AvailabilityIndexEntityMapper> availabilityIndexEntityMapperProvider,
      Provider<GetSelectedDate> getSelectedDateProvider, Provider<SWLogger> swLoggerProvider) {
    return new DefaultAvailabilityRepositoryV2_Factory(cacheDatabaseProvider, apiProvider, sharedPreferencesProvider, selectedParkIdProvider, availabilityIndexRemoteMapperProvider, availabilityIndexEntityMapperProvider, getSelectedDateProvider, swLoggerProvider);
  }

  /**
   * Takes an already-wrapped Lazy rather than a SharedPreferences, so callers bypassing the
   * factory must supply their own Lazy, for example one that just returns a fixed instance.
   */
  public static DefaultAvailabilityRepositoryV2 newInstance(CacheDatabase cacheDatabase,
      AvailabilityApi api, Lazy<SharedPreferences> sharedPreferences,
      GetSelectedParkId selectedParkId, AvailabilityIndexRemoteMapper availabilityIndexRemoteMapper,
      AvailabilityIndexEntityMapper availabilityIndexEntityMapper, GetSelectedDate getSelectedDate,
      SWLogger swLogger) {
    return new DefaultAvailabilityRepositoryV2(cacheDatabase, api, sharedPreferences, selectedParkId, availabilityIndexRemoteMapper, availabilityIndexEntityMapper, getSelectedDate, swLogger);
  }
}

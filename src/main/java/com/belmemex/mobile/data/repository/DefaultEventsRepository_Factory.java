/*
 * Builds DefaultEventsRepository instances from eight providers: the cache database, EventsApi,
 * the GetParkCatalog interactor, three event mappers, BaseUrlPrefs and shared preferences. get()
 * resolves every provider except the preferences one, which is wrapped in a Lazy, and passes all
 * eight to newInstance in the repository constructor's parameter order. No instance is kept, so
 * each get() yields a new repository.
 */
package com.belmemex.mobile.data.repository;

import android.content.SharedPreferences;

import com.belmemex.mobile.cache.room.CacheDatabase;
import com.belmemex.mobile.cache.room.model.park.ParkEventEntity;
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs;
import com.belmemex.mobile.data.mapper.events.GfpDetailsResponseMapper;
import com.belmemex.mobile.data.mapper.events.cache.ParkEventResponseMapper;
import com.belmemex.mobile.domain.common.Mapper;
import com.belmemex.mobile.domain.interactor.ecomm.GetParkCatalog;
import com.belmemex.mobile.domain.model.park.ParkEvent;
import com.belmemex.mobile.remote.EventsApi;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultEventsRepository_Factory implements Factory<DefaultEventsRepository> {
  private final Provider<CacheDatabase> cacheDatabaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<EventsApi> eventsApiProvider;

  /**
   * The repository receives a domain interactor rather than a repository here, so every get() also
   * asks this provider for a GetParkCatalog instance before the repository exists.
   */
  private final Provider<GetParkCatalog> getParkCatalogProvider;

  /**
   * Two of the three event mappers are declared as concrete classes rather than the generic Mapper
   * interface, so their bindings must supply exactly those classes.
   */
  private final Provider<ParkEventResponseMapper> parkEventResponseMapperProvider;

  private final Provider<GfpDetailsResponseMapper> gfpDetailsResponseMapperProvider;

  private final Provider<Mapper<ParkEventEntity, ParkEvent>> parkEventEntityMapperProvider;

  private final Provider<BaseUrlPrefs> baseUrlPrefsProvider;

  public DefaultEventsRepository_Factory(Provider<CacheDatabase> cacheDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EventsApi> eventsApiProvider, Provider<GetParkCatalog> getParkCatalogProvider,
      Provider<ParkEventResponseMapper> parkEventResponseMapperProvider,
      Provider<GfpDetailsResponseMapper> gfpDetailsResponseMapperProvider,
      Provider<Mapper<ParkEventEntity, ParkEvent>> parkEventEntityMapperProvider,
      Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    // Stores the providers without calling them or checking for null; any failure appears only
    // when get() runs.
    this.cacheDatabaseProvider = cacheDatabaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.eventsApiProvider = eventsApiProvider;
    this.getParkCatalogProvider = getParkCatalogProvider;
    this.parkEventResponseMapperProvider = parkEventResponseMapperProvider;
    this.gfpDetailsResponseMapperProvider = gfpDetailsResponseMapperProvider;
    this.parkEventEntityMapperProvider = parkEventEntityMapperProvider;
    this.baseUrlPrefsProvider = baseUrlPrefsProvider;
  }

  @Override
  public DefaultEventsRepository get() {
    // Preferences come second here, whereas the ecomm factory puts them first; the order follows
    // this repository's constructor, not a shared convention. A new Lazy is made per call, so each
    // repository caches its own preferences lookup.
    return newInstance(cacheDatabaseProvider.get(), DoubleCheck.lazy(sharedPreferencesProvider), eventsApiProvider.get(), getParkCatalogProvider.get(), parkEventResponseMapperProvider.get(), gfpDetailsResponseMapperProvider.get(), parkEventEntityMapperProvider.get(), baseUrlPrefsProvider.get());
  }

  public static DefaultEventsRepository_Factory create(
      Provider<CacheDatabase> cacheDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EventsApi> eventsApiProvider, Provider<GetParkCatalog> getParkCatalogProvider,
      Provider<ParkEventResponseMapper> parkEventResponseMapperProvider,
      Provider<GfpDetailsResponseMapper> gfpDetailsResponseMapperProvider,
      Provider<Mapper<ParkEventEntity, ParkEvent>> parkEventEntityMapperProvider,
      Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    return new DefaultEventsRepository_Factory(cacheDatabaseProvider, sharedPreferencesProvider, eventsApiProvider, getParkCatalogProvider, parkEventResponseMapperProvider, gfpDetailsResponseMapperProvider, parkEventEntityMapperProvider, baseUrlPrefsProvider);
  }

  public static DefaultEventsRepository newInstance(CacheDatabase cacheDatabase,
      Lazy<SharedPreferences> sharedPreferencesProvider, EventsApi eventsApi,
      GetParkCatalog getParkCatalog, ParkEventResponseMapper parkEventResponseMapper,
      GfpDetailsResponseMapper gfpDetailsResponseMapper,
      Mapper<ParkEventEntity, ParkEvent> parkEventEntityMapper, BaseUrlPrefs baseUrlPrefs) {
    // Any change to the repository constructor's parameters needs matching changes here, in get(),
    // in create and in the constructor above.
    return new DefaultEventsRepository(cacheDatabase, sharedPreferencesProvider, eventsApi, getParkCatalog, parkEventResponseMapper, gfpDetailsResponseMapper, parkEventEntityMapper, baseUrlPrefs);
  }
}

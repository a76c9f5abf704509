/*
 * Builds DefaultEcommRepository instances for Dagger from eleven providers: the session and cache
 * Room databases, the EcommApi client, seven mappers and the shared preferences. get() resolves
 * every provider except the preferences one at call time and hands the results to newInstance,
 * which calls the repository constructor. create only stores providers. The preferences provider
 * is wrapped in a Lazy instead, so no SharedPreferences object is fetched while the repository is
 * being built. The factory keeps no repository between calls, so each get() produces a new one.
 */
package com.belmemex.mobile.data.repository;

import android.content.SharedPreferences;

import com.belmemex.mobile.cache.room.CacheDatabase;
import com.belmemex.mobile.cache.room.SessionDatabase;
import com.belmemex.mobile.cache.room.model.ecomm.AnnualPassEntity;
import com.belmemex.mobile.cache.room.model.ecomm.OrderWithItems;
import com.belmemex.mobile.cache.room.model.ecomm.ParkCatalogItemEntity;
import com.belmemex.mobile.domain.common.Mapper;
import com.belmemex.mobile.domain.model.ecomm.AnnualPass;
import com.belmemex.mobile.domain.model.ecomm.Cart;
import com.belmemex.mobile.domain.model.ecomm.Order;
import com.belmemex.mobile.domain.model.ecomm.ParkCatalogItem;
import com.belmemex.mobile.remote.EcommApi;
import com.belmemex.mobile.remote.model.ecomm.AnnualPassRemote;
import com.belmemex.mobile.remote.model.ecomm.CartResponse;
import com.belmemex.mobile.remote.model.ecomm.OrderDetailResponse;
import com.belmemex.mobile.remote.model.ecomm.ParkCatalogItemRemote;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultEcommRepository_Factory implements Factory<DefaultEcommRepository> {
  /**
   * Kept as a raw Provider rather than resolved up front; get() turns it into a Lazy so fetching
   * preferences is deferred past repository construction.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SessionDatabase> sessionDatabaseProvider;

  private final Provider<CacheDatabase> cacheDatabaseProvider;

  private final Provider<EcommApi> ecommApiProvider;

  /**
   * The mapper type pairs form chains: OrderDetailResponse to OrderWithItems here, then
   * OrderWithItems to Order in the next field. The annual pass and park catalog pairs below have
   * the same remote-to-entity-to-domain shape, while the cart mapper goes straight from
   * CartResponse to Cart.
   */
  private final Provider<Mapper<OrderDetailResponse, OrderWithItems>> orderDetailResponseMapperProvider;

  private final Provider<Mapper<OrderWithItems, Order>> orderWithItemsMapperProvider;

  private final Provider<Mapper<AnnualPassRemote, AnnualPassEntity>> annualPassRemoteMapperProvider;

  private final Provider<Mapper<AnnualPassEntity, AnnualPass>> annualPassEntityMapperProvider;

  private final Provider<Mapper<ParkCatalogItemRemote, ParkCatalogItemEntity>> parkCatalogResponseMapperProvider;

  private final Provider<Mapper<ParkCatalogItemEntity, ParkCatalogItem>> parkCatalogMapperProvider;

  private final Provider<Mapper<CartResponse, Cart>> cartMapperProvider;

  public DefaultEcommRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SessionDatabase> sessionDatabaseProvider,
      Provider<CacheDatabase> cacheDatabaseProvider, Provider<EcommApi> ecommApiProvider,
      Provider<Mapper<OrderDetailResponse, OrderWithItems>> orderDetailResponseMapperProvider,
      Provider<Mapper<OrderWithItems, Order>> orderWithItemsMapperProvider,
      Provider<Mapper<AnnualPassRemote, AnnualPassEntity>> annualPassRemoteMapperProvider,
      Provider<Mapper<AnnualPassEntity, AnnualPass>> annualPassEntityMapperProvider,
      Provider<Mapper<ParkCatalogItemRemote, ParkCatalogItemEntity>> parkCatalogResponseMapperProvider,
      Provider<Mapper<ParkCatalogItemEntity, ParkCatalogItem>> parkCatalogMapperProvider,
      Provider<Mapper<CartResponse, Cart>> cartMapperProvider) {
    // Only stores references, with no provider called and no null check, so a null provider
    // surfaces as a NullPointerException the first time get() runs rather than here.
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.sessionDatabaseProvider = sessionDatabaseProvider;
    this.cacheDatabaseProvider = cacheDatabaseProvider;
    this.ecommApiProvider = ecommApiProvider;
    this.orderDetailResponseMapperProvider = orderDetailResponseMapperProvider;
    this.orderWithItemsMapperProvider = orderWithItemsMapperProvider;
    this.annualPassRemoteMapperProvider = annualPassRemoteMapperProvider;
    this.annualPassEntityMapperProvider = annualPassEntityMapperProvider;
    this.parkCatalogResponseMapperProvider = parkCatalogResponseMapperProvider;
    this.parkCatalogMapperProvider = parkCatalogMapperProvider;
    this.cartMapperProvider = cartMapperProvider;
  }

  @Override
  public DefaultEcommRepository get() {
    // Java evaluates these arguments left to right, so the databases and API are obtained before
    // the mappers; if any provider throws, the remaining ones are not called and no repository is
    // built. DoubleCheck.lazy returns a new Lazy on every call, so each repository memoizes its
    // own SharedPreferences on its first get().
    return newInstance(DoubleCheck.lazy(sharedPreferencesProvider), sessionDatabaseProvider.get(), cacheDatabaseProvider.get(), ecommApiProvider.get(), orderDetailResponseMapperProvider.get(), orderWithItemsMapperProvider.get(), annualPassRemoteMapperProvider.get(), annualPassEntityMapperProvider.get(), parkCatalogResponseMapperProvider.get(), parkCatalogMapperProvider.get(), cartMapperProvider.get());
  }

  public static DefaultEcommRepository_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SessionDatabase> sessionDatabaseProvider,
      Provider<CacheDatabase> cacheDatabaseProvider, Provider<EcommApi> ecommApiProvider,
      Provider<Mapper<OrderDetailResponse, OrderWithItems>> orderDetailResponseMapperProvider,
      Provider<Mapper<OrderWithItems, Order>> orderWithItemsMapperProvider,
      Provider<Mapper<AnnualPassRemote, AnnualPassEntity>> annualPassRemoteMapperProvider,
      Provider<Mapper<AnnualPassEntity, AnnualPass>> annualPassEntityMapperProvider,
      Provider<Mapper<ParkCatalogItemRemote, ParkCatalogItemEntity>> parkCatalogResponseMapperProvider,
      Provider<Mapper<ParkCatalogItemEntity, ParkCatalogItem>> parkCatalogMapperProvider,
      Provider<Mapper<CartResponse, Cart>> cartMapperProvider) {
    // Gives callers a static entry point equivalent to the public constructor, taking the same
    // eleven providers in the same order.
    return new DefaultEcommRepository_Factory(sharedPreferencesProvider, sessionDatabaseProvider, cacheDatabaseProvider, ecommApiProvider, orderDetailResponseMapperProvider, orderWithItemsMapperProvider, annualPassRemoteMapperProvider, annualPassEntityMapperProvider, parkCatalogResponseMapperProvider, parkCatalogMapperProvider, cartMapperProvider);
  }

  public static DefaultEcommRepository newInstance(
      Lazy<SharedPreferences> sharedPreferencesProvider, SessionDatabase sessionDatabase,
      CacheDatabase cacheDatabase, EcommApi ecommApi,
      Mapper<OrderDetailResponse, OrderWithItems> orderDetailResponseMapper,
      Mapper<OrderWithItems, Order> orderWithItemsMapper,
      Mapper<AnnualPassRemote, AnnualPassEntity> annualPassRemoteMapper,
      Mapper<AnnualPassEntity, AnnualPass> annualPassEntityMapper,
      Mapper<ParkCatalogItemRemote, ParkCatalogItemEntity> parkCatalogResponseMapper,
      Mapper<ParkCatalogItemEntity, ParkCatalogItem> parkCatalogMapper,
      Mapper<CartResponse, Cart> cartMapper) {
    // Argument order must match the repository constructor exactly. The mapper parameters all have
    // distinct generic types, so swapping two of them fails to compile, but any added or reordered
    // constructor parameter needs matching edits here, in get(), create and the constructor above.
    return new DefaultEcommRepository(sharedPreferencesProvider, sessionDatabase, cacheDatabase, ecommApi, orderDetailResponseMapper, orderWithItemsMapper, annualPassRemoteMapper, annualPassEntityMapper, parkCatalogResponseMapper, parkCatalogMapper, cartMapper);
  }
}

/*
 * Builds the app's data layer by hand for tests: preferences, databases, keystore crypto, one
 * OkHttp client with the app's interceptors, Retrofit and every repository, all pointed at a local
 * ParkApiServer through the base-URL preferences. Objects declared with by lazy are made once and
 * shared. Those with get() are rebuilt on every read but share the lazily built databases,
 * preferences and client underneath. Lazy wrappers break cycles, such as the client needing the
 * session repository, which itself needs Retrofit. Tests read repositories from one graph and must
 * call close when done.
 */
package com.belmemex.mobile.data

import android.content.Context
import com.belmemex.mobile.auth.AuthenticationManager
import com.belmemex.mobile.auth.AuthenticatorModule_ProvideAccountManagerFactory
import com.belmemex.mobile.auth.AuthenticatorModule_ProvideAeadFactory
import com.belmemex.mobile.auth.AuthenticatorModule_ProvideKeysetHandleFactory
import com.belmemex.mobile.cache.room.DatabaseModule_ProvidesCacheDatabaseFactory
import com.belmemex.mobile.cache.room.DatabaseModule_ProvidesSessionDatabaseFactory
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.crypto.SecureAuthCrypto
import com.belmemex.mobile.crypto.di.CryptoModule_ProvideAndroidKeyStoreFactory
import com.belmemex.mobile.crypto.di.CryptoModule_ProvideKeyGenParameterSpecFactory
import com.belmemex.mobile.crypto.di.CryptoModule_ProvideKeyPairGeneratorFactory
import com.belmemex.mobile.data.injection.DataModule_ProvidesClearCacheDbCallbackFactory
import com.belmemex.mobile.data.injection.DataModule_ProvidesSharedPreferencesFactory
import com.belmemex.mobile.data.mapper.ecomm.AnnualPassEntityMapper
import com.belmemex.mobile.data.mapper.ecomm.CartItemRemoteMapper
import com.belmemex.mobile.data.mapper.ecomm.CartResponseMapper
import com.belmemex.mobile.data.mapper.ecomm.OrderItemEntityMapper
import com.belmemex.mobile.data.mapper.ecomm.OrderWithItemsMapper
import com.belmemex.mobile.data.mapper.ecomm.ParkCatalogEntityMapper
import com.belmemex.mobile.data.mapper.ecomm.cache.AnnualPassRemoteMapper
import com.belmemex.mobile.data.mapper.ecomm.cache.OrderDetailResponseMapper
import com.belmemex.mobile.data.mapper.ecomm.cache.ParkCatalogRemoteMapper
import com.belmemex.mobile.data.mapper.events.GfpDetailsResponseMapper
import com.belmemex.mobile.data.mapper.events.ParkEventEntityMapper
import com.belmemex.mobile.data.mapper.events.cache.ParkEventResponseMapper
import com.belmemex.mobile.data.mapper.maps.CoordinateEntityMapper
import com.belmemex.mobile.data.mapper.maps.PointOfInterestEntityMapper
import com.belmemex.mobile.data.mapper.maps.cache.CoordinateResponseMapper
import com.belmemex.mobile.data.mapper.maps.cache.PointOfInterestResponseMapper
import com.belmemex.mobile.data.mapper.maps.directions.DirectionsResponseMapper
import com.belmemex.mobile.data.mapper.park.ParkDetailEntityMapper
import com.belmemex.mobile.data.mapper.park.ParkEntityMapper
import com.belmemex.mobile.data.mapper.park.cache.ParkDetailResponseMapper
import com.belmemex.mobile.data.mapper.park.cache.ParkResponseMapper
import com.belmemex.mobile.data.mapper.poi.ParkAvailabilityResponseMapper
import com.belmemex.mobile.data.mapper.poi.PoiAvailabilityResponseMapper
import com.belmemex.mobile.data.mapper.poi.RestaurantHoursEntityMapper
import com.belmemex.mobile.data.mapper.poi.RestaurantHoursRemoteMapper
import com.belmemex.mobile.data.mapper.poi.ShowTimeResponseMapper
import com.belmemex.mobile.data.mapper.poi.cache.PoiAvailabilityEntityMapper
import com.belmemex.mobile.data.mapper.session.account.AccountCreationMapper
import com.belmemex.mobile.data.mapper.session.account.AccountDetailEntityMapper
import com.belmemex.mobile.data.mapper.session.account.cache.AccountDetailsResponseMapper
import com.belmemex.mobile.data.mapper.v2.availability.AvailabilityIndexEntityMapper
import com.belmemex.mobile.data.mapper.v2.availability.AvailabilityIndexRemoteMapper
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleItemEntityMapper
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleItemRemoteMapper
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleMapper
import com.belmemex.mobile.data.repository.DefaultAvailabilityRepositoryV2
import com.belmemex.mobile.data.repository.DefaultDirectionsRepository
import com.belmemex.mobile.data.repository.DefaultEcommRepository
import com.belmemex.mobile.data.repository.DefaultEventsRepository
import com.belmemex.mobile.data.repository.DefaultParkRepository
import com.belmemex.mobile.data.repository.DefaultPointOfInterestRepository
import com.belmemex.mobile.data.repository.DefaultRestaurantHoursRepository
import com.belmemex.mobile.data.repository.DefaultScheduleRepository
import com.belmemex.mobile.data.repository.DefaultSessionRepository
import com.belmemex.mobile.data.repository.DefaultUrlRepository
import com.belmemex.mobile.domain.interactor.ecomm.GetAnnualPasses
import com.belmemex.mobile.domain.interactor.ecomm.GetParkCatalog
import com.belmemex.mobile.domain.interactor.parks.GetParkDetails
import com.belmemex.mobile.domain.interactor.parks.GetSelectedDate
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.interactor.parks.events.GetEventsHappeningOnSelectedDate
import com.belmemex.mobile.domain.interactor.parks.time.GetCurrentDateInZone
import com.belmemex.mobile.domain.interactor.parks.time.GetParkDate
import com.belmemex.mobile.domain.interactor.parks.GetNativeSalesChannelForCurrentPark
import com.belmemex.mobile.domain.interactor.session.DetermineLoggedInState
import com.belmemex.mobile.domain.interactor.session.GetActiveUser
import com.belmemex.mobile.launcher.Launcher
import com.belmemex.mobile.location.DefaultUserLocationRepository
import com.belmemex.mobile.remote.NetworkModule
import com.belmemex.mobile.remote.NetworkModule_ProvideDatadogNetworkTracingInterceptorFactory
import com.belmemex.mobile.remote.NetworkModule_ProvideSalesChannelInterceptorFactory
import com.belmemex.mobile.remote.NetworkModule_ProvidesMoshiFactory
import com.belmemex.mobile.remote.NetworkModule_ProvidesOkHttpClientFactory
import com.belmemex.mobile.remote.NetworkModule_ProvidesRetrofitFactory
import com.belmemex.mobile.remote.NetworkSettings_ProvidesLoggingLevelFactory
import com.belmemex.mobile.remote.interceptors.AppVersionInterceptor
import com.belmemex.mobile.remote.interceptors.AuthorizationInterceptor
import com.belmemex.mobile.remote.interceptors.LocationHeadersInterceptor
import com.belmemex.mobile.reporting.ConsoleLogger
import com.belmemex.stubs.parkapi.ParkApiServer
import com.google.crypto.tink.aead.AeadConfig
import dagger.Lazy
import device.keystore.AndroidKeyStoreProvider
import org.robolectric.RuntimeEnvironment

/**
 * The data layer joined the way DaggerBelmeMexDiscoveryGuideApp_HiltComponents_SingletonC joins it
 * (scoped objects once, unscoped ones per use), pointed at the stand-in park API through the
 * app's own base-URL settings. Only the logger (console instead of Datadog) and the login
 * launcher (records launches) differ.
 */
class DataGraph(val server: ParkApiServer = ParkApiServer().start(0)) {
    /**
     * Runs before the fields below are initialised, since Kotlin runs initialisers and init blocks
     * in declaration order.
     */
    init {
        AeadConfig.register() // as the application does at start, before any Aead is built
        AndroidKeyStoreProvider.install() // the device keystore (stand-in)
    }
    val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Both the app base URL and the Mapbox URL point at the local server. commit writes
     * synchronously, so the values are in place before any Retrofit reads them.
     */
    val prefs = DataModule_ProvidesSharedPreferencesFactory.providesSharedPreferences(context).apply {
        edit().putString("pref-appbase-url", server.baseUrl).putString("pref-mapbox-url", server.baseUrl).commit()
    }
    /**
     * One Lazy around the same preferences is handed to every consumer, so they all read and write
     * the same preferences object.
     */
    private val lazyPrefs = Lazy { prefs }
    val swLogger = ConsoleLogger
    /**
     * Counts calls to the login launcher given to the authorization interceptor; tests read it to
     * see how often login was started.
     */
    var loginLaunches = 0

    /**
     * Built anew on every read from the console logger.
     */
    val moshi: com.squareup.moshi.Moshi get() = NetworkModule_ProvidesMoshiFactory.providesMoshi(swLogger)
    private val baseUrlPrefs get() = BaseUrlPrefs(lazyPrefs)
    /**
     * Rebuilt on every read from the base URL in the preferences, so each repository getter gets
     * its own Retrofit. The client is handed over as a Lazy rather than read here, so reading
     * retrofit does not itself build okHttpClient.
     */
    private val retrofit: retrofit2.Retrofit get() = NetworkModule_ProvidesRetrofitFactory.providesRetrofit(
        NetworkModule.providesBaseUrl(baseUrlPrefs), Lazy { okHttpClient }, moshi)
    /**
     * Built once and shared by every Retrofit, so all repositories pass through the same
     * interceptors. These are authorization (with the session repository and crypto), app version,
     * tracing, sales channel from the park repository, and location headers.
     */
    private val okHttpClient: okhttp3.OkHttpClient by lazy {
        NetworkModule_ProvidesOkHttpClientFactory.providesOkHttpClient(
            NetworkSettings_ProvidesLoggingLevelFactory.providesLoggingLevel(),
            AuthorizationInterceptor(sessionRepository, swLogger, crypto, Launcher { loginLaunches++ }),
            AppVersionInterceptor(context),
            NetworkModule_ProvideDatadogNetworkTracingInterceptorFactory.provideDatadogNetworkTracingInterceptor(),
            NetworkModule_ProvideSalesChannelInterceptorFactory.provideSalesChannelInterceptor(GetNativeSalesChannelForCurrentPark(parkRepository)),
            LocationHeadersInterceptor(locationRepository),
        )
    }

    /**
     * Created once. Its clear-cache callback gets the repositories as Lazy values because each of
     * them needs this database to be built.
     */
    val cacheDatabase: com.belmemex.mobile.cache.room.CacheDatabase by lazy {
        DatabaseModule_ProvidesCacheDatabaseFactory.providesCacheDatabase(context,
            DataModule_ProvidesClearCacheDbCallbackFactory.providesClearCacheDbCallback(
                Lazy { parkRepository }, Lazy { eventsRepository }, Lazy { poiRepository }, Lazy { ecommRepository },
                Lazy { restaurantHoursRepository }))
    }
    /**
     * Held once, so the ecomm and session repositories share it.
     */
    private val sessionDatabase by lazy { DatabaseModule_ProvidesSessionDatabaseFactory.providesSessionDatabase(context) }
    private val accountManager by lazy { AuthenticatorModule_ProvideAccountManagerFactory.provideAccountManager(context) }
    /**
     * Built on first use, by the AuthenticationManager inside sessionRepository.
     */
    private val aead by lazy { AuthenticatorModule_ProvideAeadFactory.provideAead(AuthenticatorModule_ProvideKeysetHandleFactory.provideKeysetHandle(context)) }
    /**
     * One SecureAuthCrypto, shared by the authorization interceptor and the session repository, so
     * both work with the same instance.
     */
    val crypto: SecureAuthCrypto by lazy {
        SecureAuthCrypto(CryptoModule_ProvideAndroidKeyStoreFactory.provideAndroidKeyStore(),
            CryptoModule_ProvideKeyPairGeneratorFactory.provideKeyPairGenerator(CryptoModule_ProvideKeyGenParameterSpecFactory.provideKeyGenParameterSpec()),
            moshi, lazyPrefs)
    }
    /**
     * Used only by the location-headers interceptor.
     */
    private val locationRepository: com.belmemex.mobile.location.UserLocationRepository by lazy {
        DefaultUserLocationRepository(context, GetSelectedParkId(parkRepository), GetParkDetails(parkRepository))
    }

    /**
     * A new repository on every read, built over the shared cache database, preferences and
     * client, so tests see earlier calls through those.
     */
    val parkRepository: DefaultParkRepository get() = DefaultParkRepository(cacheDatabase, retrofit.create(com.belmemex.mobile.remote.ParkApi::class.java),
        lazyPrefs, ParkEntityMapper(), ParkResponseMapper(), ParkDetailEntityMapper(moshi, CoordinateEntityMapper()),
        ParkDetailResponseMapper(moshi, CoordinateResponseMapper()), moshi)
    private val poiApi: com.belmemex.mobile.remote.PointOfInterestApi get() = retrofit.create(com.belmemex.mobile.remote.PointOfInterestApi::class.java)
    /**
     * Each read also builds its own park repository, from which the park date is taken.
     */
    val restaurantHoursRepository: DefaultRestaurantHoursRepository get() = DefaultRestaurantHoursRepository(cacheDatabase, poiApi, lazyPrefs,
        GetParkDate(GetParkDetails(parkRepository), GetCurrentDateInZone()), RestaurantHoursRemoteMapper().erased(), RestaurantHoursEntityMapper(swLogger).erased())
    /**
     * Each read also builds a fresh restaurant-hours repository to pass in.
     */
    val poiRepository: DefaultPointOfInterestRepository get() = DefaultPointOfInterestRepository(cacheDatabase, poiApi, restaurantHoursRepository, lazyPrefs,
        PointOfInterestEntityMapper(moshi, CoordinateEntityMapper()), PointOfInterestResponseMapper(CoordinateResponseMapper(), moshi),
        PoiAvailabilityResponseMapper(moshi, ShowTimeResponseMapper()), ParkAvailabilityResponseMapper(moshi, ShowTimeResponseMapper()),
        PoiAvailabilityEntityMapper(moshi), swLogger)
    /**
     * Made once because the session, events and URL repositories all reach it. The cart stream a
     * test reads therefore belongs to the same instance it refreshes.
     */
    val ecommRepository: DefaultEcommRepository by lazy {
        DefaultEcommRepository(lazyPrefs, sessionDatabase, cacheDatabase, retrofit.create(com.belmemex.mobile.remote.EcommApi::class.java),
            OrderDetailResponseMapper(), OrderWithItemsMapper(OrderItemEntityMapper()), AnnualPassRemoteMapper(moshi),
            AnnualPassEntityMapper(moshi), ParkCatalogRemoteMapper(), ParkCatalogEntityMapper(), CartResponseMapper(CartItemRemoteMapper()))
    }
    /**
     * baseUrlPrefs is read twice here, giving the entity mapper and the repository separate but
     * equal settings objects.
     */
    val eventsRepository: DefaultEventsRepository get() = DefaultEventsRepository(cacheDatabase, lazyPrefs, retrofit.create(com.belmemex.mobile.remote.EventsApi::class.java),
        GetParkCatalog(ecommRepository), ParkEventResponseMapper(moshi), GfpDetailsResponseMapper(),
        ParkEventEntityMapper(moshi, GetSelectedDate(parkRepository), baseUrlPrefs), baseUrlPrefs)
    /**
     * Made once, since the authorization interceptor inside the shared client also holds it.
     * Reading it builds ecommRepository and crypto.
     */
    val sessionRepository: DefaultSessionRepository by lazy {
        DefaultSessionRepository(sessionDatabase, lazyPrefs, retrofit.create(com.belmemex.mobile.remote.SessionApi::class.java),
            AccountCreationMapper(), AccountDetailsResponseMapper(), AccountDetailEntityMapper(),
            AuthenticationManager(accountManager, aead, swLogger), accountManager, ecommRepository, crypto, swLogger)
    }
    /**
     * Logged-in state and annual passes come from the single session and ecomm repositories.
     */
    val urlRepository: DefaultUrlRepository get() = DefaultUrlRepository(DetermineLoggedInState(sessionRepository),
        GetAnnualPasses(GetActiveUser(sessionRepository), ecommRepository))
    /**
     * Uses its own Retrofit on the Mapbox URL from the preferences, which the preferences setup
     * pointed at the local server. It is not given the shared client.
     */
    val directionsRepository: DefaultDirectionsRepository get() = DefaultDirectionsRepository(
        NetworkModule.providesDirectionsApi(NetworkModule.providesMapboxRetrofit(NetworkModule.providesMapboxUrl(baseUrlPrefs), moshi)),
        DirectionsResponseMapper())
    /**
     * Needs the selected park id and its details, each from a fresh park repository on every read.
     */
    val scheduleRepository: DefaultScheduleRepository get() = DefaultScheduleRepository(cacheDatabase, retrofit.create(com.belmemex.mobile.remote.v2.ScheduleApi::class.java),
        lazyPrefs, GetSelectedParkId(parkRepository), GetParkDetails(parkRepository), ScheduleItemRemoteMapper(swLogger),
        ScheduleItemEntityMapper(swLogger), swLogger)
    /**
     * Read only by scheduleMapper.
     */
    private val availabilityRepositoryV2: DefaultAvailabilityRepositoryV2 get() = DefaultAvailabilityRepositoryV2(cacheDatabase,
        retrofit.create(com.belmemex.mobile.remote.v2.AvailabilityApi::class.java), lazyPrefs, GetSelectedParkId(parkRepository),
        AvailabilityIndexRemoteMapper(swLogger), AvailabilityIndexEntityMapper(swLogger), GetSelectedDate(parkRepository), swLogger)
    /**
     * Combines the v2 availability, the events on the selected date and the selected date itself.
     */
    val scheduleMapper: ScheduleMapper get() = ScheduleMapper(availabilityRepositoryV2,
        GetEventsHappeningOnSelectedDate(eventsRepository, GetSelectedParkId(parkRepository), GetSelectedDate(parkRepository)),
        GetSelectedDate(parkRepository), swLogger)

    /**
     * Closes the cache database only if it is open, then stops the server. Call it once, after the
     * last use of the graph.
     */
    fun close() {
        if (cacheDatabase.isOpen) cacheDatabase.close()
        server.stop()
    }

    /** The component hands these mappers over with their type arguments erased (Java); so does this. */
    @Suppress("UNCHECKED_CAST")
    private fun <T, R> com.belmemex.mobile.domain.common.Mapper<T, R?>.erased() = this as com.belmemex.mobile.domain.common.Mapper<T, R>
}

/** The error a stream ends with (checked ones arrive wrapped by the blocking call). */
fun io.reactivex.rxjava3.core.Single<*>.failure(): Throwable = runCatching { blockingGet() }.exceptionOrNull()!!.unwrapped()
/**
 * The stream must end in an error. If it completes, exceptionOrNull is null and the !! throws a
 * NullPointerException.
 */
fun io.reactivex.rxjava3.core.Flowable<*>.failure(): Throwable = runCatching { blockingLast() }.exceptionOrNull()!!.unwrapped()
/**
 * Only an exception whose class is exactly RuntimeException and that has a cause is unwrapped,
 * which is how the blocking call wraps a checked exception. A retrofit2.HttpException subclasses
 * RuntimeException, so it is returned as it is.
 */
private fun Throwable.unwrapped() = if (this is RuntimeException && cause != null && this.javaClass == RuntimeException::class.java) cause!! else this

/*
 * Builds the networking graph for Dagger from one shared Moshi instance and two Retrofits. The
 * park Retrofit sends calls through an OkHttpClient that adds tracing, app-version, authorization,
 * sales-channel, location and logging interceptors. The Mapbox Retrofit uses its own plain client.
 * Base URLs are read from BaseUrlPrefs as parsed HttpUrl values and are checked only when a
 * Retrofit is built. Each API interface is created from one of the two named Retrofits, so its
 * relative paths resolve against that Retrofit's base URL. No provider has a scope, so Dagger
 * calls each one again for every injection.
 */
package com.belmemex.mobile.remote

import com.datadog.android.okhttp.trace.TracingInterceptor
import com.lanvotro.instrument.LanvoTro
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.domain.interactor.parks.GetNativeSalesChannelForCurrentPark
import com.belmemex.mobile.remote.converters.AnnualPassStatusAdapter
import com.belmemex.mobile.remote.converters.InstantAdapter
import com.belmemex.mobile.remote.converters.LocalDateAdapter
import com.belmemex.mobile.remote.converters.LocalDateTimeAdapter
import com.belmemex.mobile.remote.converters.OrderStatusAdapter
import com.belmemex.mobile.remote.converters.ParkEventOccurrenceAdapter
import com.belmemex.mobile.remote.converters.PassTierAdapter
import com.belmemex.mobile.remote.converters.PointOfInterestTypeJsonAdapter
import com.belmemex.mobile.remote.converters.BelmeMexDateAdapter
import com.belmemex.mobile.remote.converters.ZonedDateTimeAdapter
import com.belmemex.mobile.remote.interceptors.AppVersionInterceptor
import com.belmemex.mobile.remote.interceptors.AuthorizationInterceptor
import com.belmemex.mobile.remote.interceptors.LocationHeadersInterceptor
import com.belmemex.mobile.remote.interceptors.SalesChannelInterceptor
import com.belmemex.mobile.remote.v2.AvailabilityApi
import com.belmemex.mobile.remote.v2.ScheduleApi
import com.belmemex.mobile.reporting.SWLogger
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Lazy
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Named
import okhttp3.Call
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber

@Module(includes = [NetworkSettings::class])
object NetworkModule {

    /**
     * The Datadog tracing interceptor receives this list as tracedHosts, so tracing is limited to
     * requests to these hosts.
     */
    private val interceptedHosts = listOf(
        "belmemex.com",
        "seaworldentertainment.com",
        "cloudfront.net",
        "mapbox.com",
        "qualtrics.com",
        "trustarc.com"
    )

    @Provides
    @Named("ParkBaseUrl")
    fun providesBaseUrl(baseUrlPrefs: BaseUrlPrefs): HttpUrl? {
        // A malformed or empty preference string parses to null here. The null is passed on and
        // fails later in requireNotNull when a Retrofit is built.
        return baseUrlPrefs.appBaseUrl.toHttpUrlOrNull()
    }

    @Provides
    @Named("MapboxUrl")
    fun providesMapboxUrl(baseUrlPrefs: BaseUrlPrefs): HttpUrl? {
        return baseUrlPrefs.mapBoxUrl.toHttpUrlOrNull()
    }

    /**
     * This is a new interceptor for each injection, because the provider is unscoped.
     */
    @Provides
    fun provideDatadogNetworkTracingInterceptor(): TracingInterceptor =
        TracingInterceptor(tracedHosts = interceptedHosts)

    @Provides
    fun provideSalesChannelInterceptor(nativeSalesChannelForCurrentPark: GetNativeSalesChannelForCurrentPark): SalesChannelInterceptor {
        return SalesChannelInterceptor(nativeSalesChannelForCurrentPark)
    }

    /**
     * The logging level comes from NetworkSettings. Both timeouts are 60 seconds, three times the
     * limit on the Mapbox client.
     */
    @Provides
    fun providesOkHttpClient(
        level: HttpLoggingInterceptor.Level,
        authorizationInterceptor: AuthorizationInterceptor,
        appVersionInterceptor: AppVersionInterceptor,
        datadogNetworkTracingInterceptor: TracingInterceptor,
        salesChannelInterceptor: SalesChannelInterceptor,
        locationHeadersInterceptor: LocationHeadersInterceptor
    ): OkHttpClient {
        // Every log line goes to Timber under the OkHttp tag at verbose priority.
        val logger = HttpLoggingInterceptor.Logger { Timber.tag("OkHttp").v(it) }
        val loggingInterceptor = HttpLoggingInterceptor(logger).apply {
            // The explicit receiver is needed because inside apply the bare name level would
            // resolve to the function parameter, not the interceptor's property.
            this.level = level
        }
        // Application interceptors run in the order they are added, so logging comes last and
        // records the headers the earlier interceptors set. The LanvoTro interceptor is a
        // network interceptor, so it sees each network attempt, including redirects.
        return OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(datadogNetworkTracingInterceptor)
            .addInterceptor(appVersionInterceptor)
            .addInterceptor(authorizationInterceptor)
            .addInterceptor(salesChannelInterceptor)
            .addInterceptor(locationHeadersInterceptor)
            .addInterceptor(loggingInterceptor)
            .addNetworkInterceptor(LanvoTro.getOkHttp3Interceptor())
            .build()
    }

    @Provides
    fun providesMoshi(swLogger: SWLogger): Moshi {
        // Adapters added with add are consulted before the reflective KotlinJsonAdapterFactory
        // that addLast puts after them. The custom date, status and type adapters therefore win
        // for their types, and reflection handles the remaining Kotlin classes.
        return Moshi.Builder()
            .add(BelmeMexDateAdapter())
            .add(OrderStatusAdapter())
            .add(AnnualPassStatusAdapter())
            .add(PassTierAdapter())
            .add(ParkEventOccurrenceAdapter())
            .add(PointOfInterestTypeJsonAdapter())
            .add(LocalDateTimeAdapter(swLogger))
            .add(InstantAdapter(swLogger))
            .add(ZonedDateTimeAdapter())
            .add(LocalDateAdapter())
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }

    @Provides
    @Named("ParkRetrofit")
    fun providesRetrofit(
        @Named("ParkBaseUrl") url: HttpUrl?,
        client: Lazy<OkHttpClient>,
        moshi: Moshi
    ): Retrofit {
        // Through dagger.Lazy, the OkHttpClient and its interceptors are first built when the
        // first call is made, not when Retrofit is constructed. Later calls reuse that same client
        // instance.
        val factory = Call.Factory { request -> client.get().newCall(request) }
        // If the base URL failed to parse, requireNotNull throws IllegalArgumentException here.
        // The RxJava3 adapter subscribes each call on Schedulers.io(), so callers need no
        // subscribeOn.
        return Retrofit.Builder()
            .baseUrl(requireNotNull(url))
            .callFactory(factory)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    @Provides
    @Named("MapboxRetrofit")
    fun providesMapboxRetrofit(
        @Named("MapboxUrl") url: HttpUrl?,
        moshi: Moshi
    ): Retrofit {
        // This client has 20-second timeouts and none of the park interceptors. Mapbox calls
        // therefore carry no auth or app headers and are neither traced nor logged.
        val client = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()

        return Retrofit.Builder()
            .client(client)
            .baseUrl(requireNotNull(url))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    /**
     * These providers build a proxy from the park Retrofit. Their paths share the park base URL
     * and the full interceptor chain.
     */
    @Provides
    fun providesSignInApi(@Named("ParkRetrofit") retrofit: Retrofit): SessionApi = retrofit.create(SessionApi::class.java)

    @Provides
    fun providesPOIApi(@Named("ParkRetrofit") retrofit: Retrofit): PointOfInterestApi = retrofit.create(PointOfInterestApi::class.java)

    @Provides
    fun providesParkApi(@Named("ParkRetrofit") retrofit: Retrofit): ParkApi = retrofit.create(ParkApi::class.java)

    @Provides
    fun providesEcommApi(@Named("ParkRetrofit") retrofit: Retrofit): EcommApi = retrofit.create(EcommApi::class.java)

    @Provides
    fun providesEventsApi(@Named("ParkRetrofit") retrofit: Retrofit): EventsApi = retrofit.create(EventsApi::class.java)

    @Provides
    fun providesScheduleApi(@Named("ParkRetrofit") retrofit: Retrofit): ScheduleApi = retrofit.create(ScheduleApi::class.java)

    @Provides
    fun providesAvailabilityApi(@Named("ParkRetrofit") retrofit: Retrofit): AvailabilityApi = retrofit.create(AvailabilityApi::class.java)

    /**
     * DirectionsApi is the only API built from the Mapbox Retrofit, so its path resolves against
     * the Mapbox URL.
     */
    @Provides
    fun providesDirectionsApi(@Named("MapboxRetrofit") retrofit: Retrofit): DirectionsApi = retrofit.create(DirectionsApi::class.java)
}

/*
 * Works out whether the device is in a park and turns that into analytics user attributes plus a
 * matching event, alongside a fixed set of app version attributes. getParkStatusAnalytics wraps
 * the whole lookup in a Single and checks for fine-location permission and Play Services. It then
 * tries the last known location and, if that is empty, makes a one-shot location request that a
 * main-looper timeout also ends. A non-null fix is resolved through getParkForLocation into
 * IN_PARK or OUT_OF_PARK. Failures in the listener, the task or the park lookup emit UNKNOWN
 * through onSuccess rather than an error.
 */
package com.belmemex.mobile.analytics

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.belmemex.mobile.analytics.attributes.AnalyticsUserAttribute
import com.belmemex.mobile.analytics.attributes.ParkStatusAttribute
import com.belmemex.mobile.analytics.events.AnalyticsEvent
import com.belmemex.mobile.analytics.events.ParkStatusEvent
import com.belmemex.mobile.analytics.model.ParkStatus
import com.belmemex.mobile.domain.interactor.parks.GetParkForLocation
import com.belmemex.mobile.domain.model.park.ParkDetails
import com.belmemex.mobile.reporting.SWLogger
import com.belmemex.mobile.reporting.safeMessage
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import java.util.Locale
import javax.inject.Inject
import kotlin.Pair
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber

class AnalyticsDataAggregator @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getParkForLocation: GetParkForLocation,
    private val swLogger: SWLogger
) {

    /**
     * Built once per instance from the injected application context and shared by the
     * last-location read, the one-shot request and its removal in the callback.
     */
    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    /**
     * Bound to the main looper, so the timeout Runnable posted in requestAndEmitLocation runs on
     * the main thread and can be cancelled by the location callback with removeCallbacks.
     */
    private val locationExpirationHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Returns fixed values on every call. The brand name is lowercased with Locale.US so the
     * result does not depend on the device locale, for example a Turkish locale's dotless i.
     * BUILD_NUMBER passes no provider list, so it gets whatever default the attribute constructor
     * has.
     */
    fun getAppVersionAttributes(): List<AnalyticsUserAttribute> = listOf(
        AnalyticsUserAttribute(
            AnalyticsUserAttribute.Type.APP_VERSION,
            "7.1.0.111186",
            listOf(AnalyticsProvider.OPTIMIZELY, AnalyticsProvider.QUALTRICS)
        ),
        AnalyticsUserAttribute(
            AnalyticsUserAttribute.Type.BUILD_NUMBER,
            "111186"
        ),
        AnalyticsUserAttribute(
            AnalyticsUserAttribute.Type.BRAND_NAME,
            "Example Park".lowercase(Locale.US),
            listOf(AnalyticsProvider.OPTIMIZELY, AnalyticsProvider.QUALTRICS)
        )
    )

    /**
     * The Single emits exactly one of three results: IN_PARK with the park name, OUT_OF_PARK, or
     * UNKNOWN when there is no permission, no Play Services, no location, or an error.
     */
    fun getParkStatusAnalytics(): Single<Pair<List<AnalyticsUserAttribute>, AnalyticsEvent>> {
        return Single.create { emitter ->
            val havePermission = EasyPermissions.hasPermissions(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            val checkGooglePlayServices = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context)
            val googlePlayServicesAvailable =
                checkGooglePlayServices == ConnectionResult.SUCCESS

            // Both checks must pass before any location call is made. Otherwise the result is
            // UNKNOWN at once, without touching the location client.
            if (havePermission && googlePlayServicesAvailable) {
                // The listener body sits in runCatching, so an exception thrown while handling the
                // task is logged and turned into UNKNOWN instead of escaping the listener.
                fusedLocationClient
                    .lastLocation
                    .addOnCompleteListener { task ->
                        runCatching {
                            // If the subscriber has already disposed, nothing is emitted and no
                            // fresh location request is started.
                            if (!emitter.isDisposed) {
                                if (task.isSuccessful) {
                                    val location = task.result

                                    if (location != null) {
                                        emitLocation(emitter, location)
                                    } else {
                                        // The last known location can be null, for example when no
                                        // recent fix is cached, so a fresh one-shot request is
                                        // made instead of giving up.
                                        requestAndEmitLocation(emitter)
                                    }
                                } else {
                                    // An unsuccessful task may carry no exception, so a generic
                                    // one is built to keep logging and crash reporting uniform.
                                    val e = task.exception
                                        ?: RuntimeException("Google Play Services Location task failed")
                                    swLogger.logError("Location task failed: ${e.safeMessage()}", swLogger)
                                    swLogger.record(e, swLogger)
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                    emitter.onSuccess(buildUnknownLocationAnalytics())
                                }
                            }
                        }.onFailure { e ->
                            swLogger.logError(
                                "Failed to fetch user's park location: ${e.safeMessage()}",
                                swLogger
                            )
                            swLogger.record(e, swLogger)
                            FirebaseCrashlytics.getInstance().recordException(e)
                            emitter.onSuccess(buildUnknownLocationAnalytics())
                        }
                    }
            } else {
                emitter.onSuccess(buildUnknownLocationAnalytics())
            }
        }
    }

    /**
     * Only reached from the branch of getParkStatusAnalytics where ACCESS_FINE_LOCATION was
     * confirmed.
     */
    @SuppressLint("MissingPermission") // Permission is checked in getParkStatusAnalytics
    private fun requestAndEmitLocation(
        emitter: SingleEmitter<Pair<List<AnalyticsUserAttribute>, AnalyticsEvent>>
    ) {
        // Asks for high accuracy at a 1000 ms interval with at most one update. The request stops
        // itself after MAX_LOCATION_REQUEST_WAIT_TIME, and setWaitForAccurateLocation(false) lets
        // the first available fix through.
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000)
            .setMaxUpdates(1)
            .setMinUpdateIntervalMillis(500)
            .setDurationMillis(MAX_LOCATION_REQUEST_WAIT_TIME)
            .setWaitForAccurateLocation(false)
            .build()

        // If no update arrives within the wait time, this emits with a null location, which
        // records an exception and resolves to UNKNOWN.
        val requestExpiration = Runnable {
            emitLocation(emitter, null)
        }

        val updateCallback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // The first result is emitted, then updates are removed and the pending timeout is
                // cancelled, so the timeout Runnable does not emit again afterwards.
                emitLocation(emitter, result.lastLocation)

                fusedLocationClient.removeLocationUpdates(this)
                locationExpirationHandler.removeCallbacks(requestExpiration)
            }
        }

        fusedLocationClient.requestLocationUpdates(locationRequest, updateCallback, null)
        // Uses the same delay as the request duration, so the timeout fires as the request would
        // expire on its own.
        locationExpirationHandler.postDelayed(requestExpiration, MAX_LOCATION_REQUEST_WAIT_TIME)
    }

    private fun emitLocation(
        emitter: SingleEmitter<Pair<List<AnalyticsUserAttribute>, AnalyticsEvent>>,
        location: Location?
    ) {
        // A null location comes either from the timeout or from a result with no lastLocation.
        // Both report to Crashlytics and resolve to UNKNOWN.
        if (location == null) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException(
                    "Device location is null when attempting to detect user park status."
                )
            )
            emitter.onSuccess(buildUnknownLocationAnalytics())
        } else {
            // Success means the coordinates fall inside a park. Completion with no value means out
            // of park. An error is logged and resolves to UNKNOWN.
            getParkForLocation(
                GetParkForLocation.Params(location.latitude, location.longitude)
            ).subscribe(
                { park ->
                    emitter.onSuccess(
                        buildInParkAnalytics(park)
                    )
                },
                { e ->
                    Timber.e("Failed to fetch user's park location: ${e.localizedMessage}")
                    FirebaseCrashlytics.getInstance().recordException(e)
                    emitter.onSuccess(buildUnknownLocationAnalytics())
                },
                { emitter.onSuccess(buildOutOfParkAnalytics()) }
            )
        }
    }

    private fun buildUnknownLocationAnalytics(): Pair<List<ParkStatusAttribute>, ParkStatusEvent> =
        Pair(
            listOf(ParkStatusAttribute(ParkStatus.UNKNOWN)),
            ParkStatusEvent(ParkStatus.UNKNOWN)
        )

    private fun buildOutOfParkAnalytics(): Pair<List<ParkStatusAttribute>, ParkStatusEvent> =
        Pair(
            listOf(ParkStatusAttribute(ParkStatus.OUT_OF_PARK)),
            ParkStatusEvent(ParkStatus.OUT_OF_PARK)
        )

    /**
     * Produces two attributes, the IN_PARK status and the park name as PARK_LOCATION, and puts the
     * same name on the event.
     */
    @VisibleForTesting
    internal fun buildInParkAnalytics(park: ParkDetails): Pair<List<AnalyticsUserAttribute>, ParkStatusEvent> =
        Pair(
            listOf(
                ParkStatusAttribute(ParkStatus.IN_PARK),
                AnalyticsUserAttribute(
                    AnalyticsUserAttribute.Type.PARK_LOCATION,
                    park.name
                )
            ),
            ParkStatusEvent(ParkStatus.IN_PARK, park.name)
        )

    companion object {
        // 60_000 ms is 60 seconds. It is used both as the request duration and as the handler
        // timeout delay.
        private const val MAX_LOCATION_REQUEST_WAIT_TIME = 60_000L
    }
}

/*
 * Tracks the device position through the fused location provider and works out whether the user is
 * inside the bounds of the selected park. Starting to listen registers a callback only when
 * location is on, Play services are available and fine location permission is granted. Each fix is
 * cached, then a coroutine on the IO dispatcher loads the selected park id and its details and
 * stores the bounds check. The getters only return these cached values, so they stay null and
 * false until the first fix and check finish. Stopping unregisters the callback, and destroy also
 * cancels park checks still running.
 */
package com.belmemex.mobile.location

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority.PRIORITY_BALANCED_POWER_ACCURACY
import com.belmemex.mobile.domain.interactor.parks.GetParkDetails
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.model.park.DoublePrecisionCoordinate
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.awaitFirst
import pub.devrel.easypermissions.EasyPermissions

@Singleton
class DefaultUserLocationRepository @Inject constructor(
        @ApplicationContext private val context: Context,
        private val parkId: GetSelectedParkId,
        private val parkDetails: GetParkDetails
) : UserLocationRepository {

    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    /**
     * Volatile because fixes are written on the main looper and the park flag on an IO thread,
     * while readers may be on any thread; each read sees the latest write.
     */
    @Volatile private var cachedCoordinates: DoublePrecisionCoordinate? = null

    @Volatile private var cachedTimestamp: Long = 0L

    /**
     * Stays false until a check finds the fix inside the park bounds, and is reset to false
     * whenever a check fails.
     */
    @Volatile private var hasUserBeenInParkWithinThreshold = false

    /**
     * A non-null callback counts as already listening, so repeated start calls do not register a
     * second request.
     */
    private var locationCallback: LocationCallback? = null

    /**
     * 3 seconds, or 3000 ms, used as the request's maximum update delay.
     */
    private val maxLocationRequestTime: Long = TimeUnit.SECONDS.toMillis(3)
    /**
     * 5 minutes, or 300000 ms, used as the request's update interval.
     */
    private val lastLocationStaleThreshold: Long = TimeUnit.MINUTES.toMillis(5)

    /**
     * SupervisorJob keeps one failed park check from cancelling later ones. Cleanup cancels the
     * running checks only, so the singleton serves the next activity too.
     */
    internal val repositoryScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun getUserLocation(): DoublePrecisionCoordinate? {
        return cachedCoordinates
    }

    override fun isUserInCurrentPark(): Boolean {
        return hasUserBeenInParkWithinThreshold
    }

    override fun startListeningForLocationUpdates() {
        evaluateAndSetupLocationUpdates()
    }

    override fun stopListeningForLocationUpdates() {
        removeLocationUpdates()
    }

    override fun destroy() {
        cleanup()
    }

    internal fun cleanup() {
        repositoryScope.coroutineContext.cancelChildren()
        removeLocationUpdates()
    }

    @SuppressLint("ServiceCast")
    private fun evaluateAndSetupLocationUpdates() {
        val (isGpsEnabled, hasPlayServices, hasPermissions) = checkLocationConditions()
        val shouldListen = isGpsEnabled && hasPlayServices && hasPermissions

        // Listening while a condition now fails leads to unregistering, and idle with all
        // conditions met leads to registering. Listening with all conditions met, or idle with one
        // failing, does nothing, so requests never stack.
        when {
            locationCallback != null && !shouldListen -> {
                locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
                locationCallback = null
            }
            locationCallback == null && shouldListen -> {
                setupLocationUpdates()
            }
        }
    }

    @SuppressLint("ServiceCast")
    private fun checkLocationConditions(): Triple<Boolean, Boolean, Boolean> {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Reports the device-wide location setting, not GPS alone.
        val isGpsEnabled = locationManager.isLocationEnabled
        val hasPlayServices =
                GoogleApiAvailability.getInstance()
                        .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        val hasPermissions = EasyPermissions.hasPermissions(context, ACCESS_FINE_LOCATION)
        return Triple(isGpsEnabled, hasPlayServices, hasPermissions)
    }

    @SuppressLint("MissingPermission")
    private fun setupLocationUpdates() {
        // Balanced power with a 300000 ms interval; delivery may be batched up to 3000 ms late,
        // fixes within 15 m of the last are dropped, and the first update does not wait for an
        // accurate fix.
        val locationRequest =
                LocationRequest.Builder(PRIORITY_BALANCED_POWER_ACCURACY, lastLocationStaleThreshold)
                        .setMaxUpdateDelayMillis(maxLocationRequestTime)
                        .setMinUpdateDistanceMeters(15f)
                        .setWaitForAccurateLocation(false)
                        .build()

        locationCallback =
                object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult) {
                        // A null lastLocation is ignored, leaving the previous cached fix in
                        // place.
                        locationResult.lastLocation?.let { location ->
                            toDoublePrecisionCoordinate(location).also {
                                cachedCoordinates = it
                                cachedTimestamp = System.currentTimeMillis()

                                // Check if user is in park in background
                                repositoryScope.launch {
                                    try {
                                        // Takes only the first value each publisher emits;
                                        // awaitFirst throws if one completes without emitting, and
                                        // the catch below turns that into false.
                                        val parkIdValue = parkId.execute(Unit).awaitFirst()
                                        val parkDetailsResult =
                                                parkDetails.execute(
                                                                GetParkDetails.Params(
                                                                        parkIdValue,
                                                                        forceReload = false
                                                                )
                                                        )
                                                        .awaitFirst()
                                        // Null data or a point outside the bounds both give false,
                                        // since only an exact true passes the comparison.
                                        hasUserBeenInParkWithinThreshold =
                                                parkDetailsResult.data?.checkInBounds(
                                                        it.latitude,
                                                        it.longitude
                                                ) == true
                                    } catch (e: Throwable) {
                                        // Silently handle error, default to false
                                        hasUserBeenInParkWithinThreshold = false
                                    }
                                }
                            }
                        }
                    }
                }

        // Permission is checked again right before the request, which needs fine location granted.
        if (hasLocationPermissions()) {
            locationCallback?.let { callback ->
                fusedLocationClient.requestLocationUpdates(
                        locationRequest,
                        callback,
                        Looper.getMainLooper()
                )
            }
        }
    }

    private fun toDoublePrecisionCoordinate(location: Location) =
            DoublePrecisionCoordinate(location.latitude, location.longitude)

    @SuppressLint("ServiceCast")
    private fun removeLocationUpdates() {
        locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
        locationCallback = null
    }

    private fun hasLocationPermissions(): Boolean {
        return (EasyPermissions.hasPermissions(context, ACCESS_FINE_LOCATION))
    }
}

/*
 * Robolectric shadows for Google Play services, effective only where a test's config lists them:
 * LocationServices hands out a dynamic-proxy fused client, and GoogleApiAvailability always
 * reports SUCCESS.
 */
package com.belmemex.mobile.start

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy

/**
 * The device's Google Play services location, which Robolectric has not: the fused provider gives
 * the fix the device's LocationManager holds (a test sets it as the device would, through
 * ShadowLocationManager.simulateLocation); updates are accepted and never sent.
 */
@Implements(LocationServices::class)
class PlayServicesLocation {
    companion object {
        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = client(activity)

        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = client(context)

        private fun client(context: Context): FusedLocationProviderClient {
            // The !! fails fast if the context has no LocationManager.
            val manager = context.getSystemService(LocationManager::class.java)!!
            // The manager is read on each call, so a fix simulated after the client was made is
            // still seen, and the task holds null before any fix. Object methods are answered here
            // because a proxy routes them through this handler too; otherwise hashCode would reach
            // the else branch. Every other method, such as requesting updates, gets a completed
            // null Task, so callbacks given to it never run.
            return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { proxy, method, args ->
                when (method.name) {
                    "getLastLocation", "getCurrentLocation" -> Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER))
                    "hashCode" -> System.identityHashCode(proxy)
                    "equals" -> proxy === args?.get(0)
                    "toString" -> "FusedLocationProviderClient(device)"
                    else -> Tasks.forResult(null)
                }
            } as FusedLocationProviderClient
        }
    }
}

/** Google Play services present on the device (Robolectric has none, so it answers SERVICE_INVALID). */
@Implements(GoogleApiAvailability::class)
class PlayServicesAvailable {
    /**
     * While this shadow is active, no test can take the app's path for missing Play services.
     */
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}

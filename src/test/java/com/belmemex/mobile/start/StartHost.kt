/*
 * A test Application that points the app at local servers before
 * BelmeMexDiscoveryGuideApp.onCreate runs. prepare installs the keystore provider and writes the
 * server URLs into shared preferences; onCreate then clears ML Kit's static context and starts the
 * manifest's content providers, and only then hands over to the app's own onCreate. Both servers
 * are lazy, process-wide singletons, so every test in the JVM shares one park API and one
 * collector.
 */
package com.belmemex.mobile.start

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import androidx.preference.PreferenceManager
import com.belmemex.mobile.BelmeMexDiscoveryGuideApp
import com.belmemex.stubs.parkapi.ParkApiServer
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.lanvotro.collector.StubCollector
import device.keystore.AndroidKeyStoreProvider
import org.json.JSONObject
import org.robolectric.Robolectric

/**
 * The host's part of a run, as a device and its operator would do it before the app starts: the
 * stand-in park API and capture collector are up on 127.0.0.1, the device keystore is there, and
 * the app's own settings point at those servers before its first injection. The app does the rest.
 */
class StartHost : BelmeMexDiscoveryGuideApp() {
    override fun onCreate() {
        // This must come before super.onCreate, which runs the app's startup with these settings
        // already written.
        prepare(this)
        // A device starts each run in a fresh process: ML Kit's process-wide context from an earlier
        // test is dropped, so its init provider starts it for this app as on a device.
        MlKitContext::class.java.declaredFields.first { it.type == MlKitContext::class.java }
            .apply { isAccessible = true }.set(null, null)
        // A device starts the manifest's content providers before the Application; Robolectric doesn't.
        @Suppress("DEPRECATION")
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            // Each provider the manifest declares, library ones included, is loaded by class name;
            // a null providers array skips the loop.
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        super.onCreate()
    }

    companion object {
        /**
         * Started on first access; every later access reuses the same running server.
         */
        val parkApi: ParkApiServer by lazy { ParkApiServer().start() }
        val collector: StubCollector by lazy { StubCollector().start() }

        fun prepare(context: Context) {
            AndroidKeyStoreProvider.install()
            // apply updates the in-memory preferences at once, so the app's reads during
            // super.onCreate already see these URLs.
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref-appbase-url", parkApi.baseUrl)
                .putString("pref-mapbox-url", parkApi.baseUrl)
                .apply()
            // Same file and key that LanvoTroCaptureTest overwrites with a fuller config.
            context.getSharedPreferences("lanvotro", Context.MODE_PRIVATE).edit()
                .putString("config", JSONObject().put("primary_url", collector.url()).toString())
                .apply()
        }
    }
}

/*
 * Runs the whole app under Robolectric with StartHost as the application, using the AppRun
 * helpers. Each test seeds the stored user and launches from the launcher intent or through an
 * ActivityController. It then polls with AppRun.until until a screen text, the bottom navigation's
 * selected item or a marketing SDK event shows the expected result. Location tests swap in the
 * Play Services shadows, move the device, and read the park status event that each foreground
 * sends.
 */
package com.belmemex.mobile

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.core.base.main.MainActivity
import com.belmemex.mobile.core.util.WebUrlBuilder
import com.belmemex.mobile.start.AppRun
import com.belmemex.mobile.start.PlayServicesAvailable
import com.belmemex.mobile.start.PlayServicesLocation
import com.belmemex.mobile.start.StartHost
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.swrve.sdk.SwrveSDK
import dagger.Lazy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The app shell from the launcher: first routing, deep links, RETURN_HOME and the Buy tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartHost::class)
class ShellTest {
    /**
     * The !! throws if the activity's layout has no view with this id.
     */
    private fun DiscoveryGuideActivity.bottomNav() = findViewById<BottomNavigationView>(R.id.bottomNavView)!!

    @Test
    fun firstLaunchLandsOnOnboarding() {
        AppRun.launch()
        AppRun.until(what = "onboarding") { AppRun.screenTexts().contains("Find your way around") }
    }

    @Test
    fun returningUserLandsOnGuideWithTheParkName() {
        // The stored park id is "ep-harbor", and the Guide is expected to show that park's name,
        // "Harbor Point".
        AppRun.returningUser("ep-harbor")
        val activity = AppRun.launch()
        AppRun.until(what = "park name") { AppRun.screenTexts().any { "Harbor Point" in it } }
        assertEquals(R.id.flowGuide, activity.bottomNav().selectedItemId)
    }

    /**
     * Moves the device to the given coordinates, empties the SDK's queued events, runs the
     * foreground action, and then polls until a "parkStatusUpdated" event arrives. It returns that
     * event's second element, the attribute map.
     */
    private fun foregroundParkStatus(at: Pair<Double, Double>, foreground: () -> Unit): Map<String, String> {
        AppRun.deviceAt(at.first, at.second)
        // apply returns the same list it clears, so events queued after the clear are still seen
        // by the search below. Only events from this foreground are counted.
        val events = SwrveSDK.getInstance().queuedEvents.apply { clear() }
        foreground()
        return AppRun.until(what = "parkStatusUpdated") { events.firstOrNull { it.first == "parkStatusUpdated" }?.second }
    }

    @Test
    @Config(shadows = [PlayServicesLocation::class, PlayServicesAvailable::class])
    fun theAppInTheForegroundSendsTheParkStatusToTheMarketingSdk() {
        // Fine location permission is granted so that the shadowed location provider can be used.
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        AppRun.returningUser("ep-harbor")
        lateinit var controller: ActivityController<DiscoveryGuideActivity>
        // These coordinates are expected to lie outside every park, so the status is "out".
        val outside = 40.2 to -74.8
        assertEquals(mapOf("parkStatus" to "out"), foregroundParkStatus(outside) {
            controller = Robolectric.buildActivity(DiscoveryGuideActivity::class.java, AppRun.launcherIntent()).setup()
        })
        // The Guide has stored the park list, so it is fresh for the next foregrounds.
        AppRun.until(what = "guide") { AppRun.screenTexts().any { "Harbor Point" in it } }
        // Pausing and stopping, advancing the main looper by one second, and then starting and
        // resuming takes the same activity out of the foreground and back.
        val returnToForeground: () -> Unit = {
            controller.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            controller.start().resume()
        }
        assertEquals(mapOf("parkStatus" to "out"), foregroundParkStatus(outside, returnToForeground))
        // These coordinates are expected to fall inside a park, so the event carries "in" and the
        // park's location name.
        assertEquals(
            mapOf("parkStatus" to "in", "parkLocation" to "Example Park Canyon Springs"),
            foregroundParkStatus(33.401 to -111.901, returnToForeground)
        )
    }

    @Test
    fun mapDeepLinkOpensTheMapTabForTheLinkedPark() {
        AppRun.returningUser("ep-harbor")
        // The park's web base is the cart URL cut before "/checkout". The deep link therefore
        // follows whatever base URL the preferences hold, and "/map" is appended to it.
        val park = WebUrlBuilder(BaseUrlPrefs(Lazy { AppRun.prefs })).buildCartUrl("canyon-springs").substringBefore("/checkout")
        val activity = AppRun.launch(Intent(Intent.ACTION_VIEW, Uri.parse("$park/map")).setClass(AppRun.app, DiscoveryGuideActivity::class.java))
        AppRun.until(what = "map tab") { activity.bottomNav().selectedItemId == R.id.destinationMap }
        // Opening the link is expected to store the linked park's id as the selected park.
        assertEquals("ep-canyon", AppRun.prefs.getString("PARK_SELECTION_KEY", null))
    }

    @Test
    fun returnHomePicksTheStartTab() {
        AppRun.returningUser()
        val controller = Robolectric.buildActivity(DiscoveryGuideActivity::class.java, AppRun.launcherIntent()).setup()
        AppRun.until(what = "guide") { controller.get().bottomNav().selectedItemId == R.id.flowGuide }
        // newIntent delivers the RETURN_HOME intent to the running activity, and the extra names
        // the tab to start on.
        controller.newIntent(Intent(MainActivity.ACTION_RETURN_HOME).putExtra(MainActivity.EXTRA_START_TAB, R.id.destinationMyVisit))
        AppRun.until(what = "My Visit tab") { controller.get().bottomNav().selectedItemId == R.id.destinationMyVisit }
    }

    @Test
    fun buyTabShowsOnlyWithItsFlag() {
        AppRun.returningUser()
        val controller = Robolectric.buildActivity(DiscoveryGuideActivity::class.java, AppRun.launcherIntent()).setup()
        // The menu item is fetched once, before the flag changes. The later check reads this same
        // MenuItem, so the visibility change must be applied to it.
        val buy = controller.get().bottomNav().menu.findItem(R.id.destinationBuy)
        AppRun.until(what = "guide") { controller.get().bottomNav().selectedItemId == R.id.flowGuide }
        assertFalse(buy.isVisible)

        // The flag is set, and then a pause and resume is expected to make the shell read it
        // again.
        AppRun.flag("mobile_buy_tab", true)
        controller.pause().resume()
        assertTrue(buy.isVisible)
    }
}

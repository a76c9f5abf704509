package com.belmemex.mobile

import android.content.Intent
import android.net.Uri
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.core.base.main.MainActivity
import com.belmemex.mobile.core.util.WebUrlBuilder
import com.belmemex.mobile.start.AppRun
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
import org.robolectric.annotation.Config

/** The app shell from the launcher: first routing, deep links, RETURN_HOME and the Buy tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartHost::class)
class ShellTest {
    private fun DiscoveryGuideActivity.bottomNav() = findViewById<BottomNavigationView>(R.id.bottomNavView)!!

    @Test
    fun firstLaunchLandsOnOnboarding() {
        AppRun.launch()
        AppRun.until(what = "onboarding") { AppRun.screenTexts().contains("Find your way around") }
    }

    @Test
    fun returningUserLandsOnGuideWithTheParkName() {
        AppRun.returningUser("ep-harbor")
        val activity = AppRun.launch()
        AppRun.until(what = "park name") { AppRun.screenTexts().any { "Harbor Point" in it } }
        assertEquals(R.id.flowGuide, activity.bottomNav().selectedItemId)
    }

    @Test
    fun theAppInTheForegroundSendsTheParkStatusToTheMarketingSdk() {
        AppRun.launch()
        AppRun.until(what = "parkStatusUpdated") { SwrveSDK.getInstance().queuedEvents.any { it.first == "parkStatusUpdated" } }
    }

    @Test
    fun mapDeepLinkOpensTheMapTabForTheLinkedPark() {
        AppRun.returningUser("ep-harbor")
        val park = WebUrlBuilder(BaseUrlPrefs(Lazy { AppRun.prefs })).buildCartUrl("canyon-springs").substringBefore("/checkout")
        val activity = AppRun.launch(Intent(Intent.ACTION_VIEW, Uri.parse("$park/map")).setClass(AppRun.app, DiscoveryGuideActivity::class.java))
        AppRun.until(what = "map tab") { activity.bottomNav().selectedItemId == R.id.destinationMap }
        assertEquals("ep-canyon", AppRun.prefs.getString("PARK_SELECTION_KEY", null))
    }

    @Test
    fun returnHomePicksTheStartTab() {
        AppRun.returningUser()
        val controller = Robolectric.buildActivity(DiscoveryGuideActivity::class.java, AppRun.launcherIntent()).setup()
        AppRun.until(what = "guide") { controller.get().bottomNav().selectedItemId == R.id.flowGuide }
        controller.newIntent(Intent(MainActivity.ACTION_RETURN_HOME).putExtra(MainActivity.EXTRA_START_TAB, R.id.destinationMyVisit))
        AppRun.until(what = "My Visit tab") { controller.get().bottomNav().selectedItemId == R.id.destinationMyVisit }
    }

    @Test
    fun buyTabShowsOnlyWithItsFlag() {
        AppRun.returningUser()
        val controller = Robolectric.buildActivity(DiscoveryGuideActivity::class.java, AppRun.launcherIntent()).setup()
        val buy = controller.get().bottomNav().menu.findItem(R.id.destinationBuy)
        AppRun.until(what = "guide") { controller.get().bottomNav().selectedItemId == R.id.flowGuide }
        assertFalse(buy.isVisible)

        AppRun.flag("mobile_buy_tab", true)
        controller.pause().resume()
        assertTrue(buy.isVisible)
    }
}

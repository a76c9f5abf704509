/*
 * Runs the whole app under Robolectric as a returning user of park ep-harbor, opens the Map tab
 * from the bottom navigation and checks it against data read from the server the app itself uses.
 * Helpers find views, gather pins from every annotation manager of the map, and tap a pin by
 * sending a down and an up at its screen point. Since loading is asynchronous, every check waits
 * with AppRun.until. Each test begins with openMap, which waits for the guide's data and then for
 * the first pins.
 */
package com.belmemex.maps

import android.Manifest
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.belmemex.maps.poi.NavigationHeaderView
import com.belmemex.maps.poi.helper.PointOfInterestProcessor
import com.belmemex.mobile.DiscoveryGuideActivity
import com.belmemex.mobile.analytics.interactions.InteractionHandler
import com.belmemex.mobile.start.AppRun
import com.belmemex.mobile.start.launchRouted
import com.belmemex.mobile.start.PlayServicesLocation
import com.belmemex.mobile.start.StartHost
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mapbox.geojson.LineString
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.locationcomponent.location
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL

/** The Map tab from the launcher, against the stand-in server's park ep-harbor. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartHost::class, shadows = [PlayServicesLocation::class])
class MapTabTest {
    private lateinit var activity: DiscoveryGuideActivity
    /**
     * The !! fails at once if the id is absent from the current layout.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!
    private val mapView get() = view<MapView>(R.id.mapView)
    /**
     * A getter, so pins are gathered afresh from all annotation managers on every read.
     */
    private val pins get() = mapView.annotations.annotationManagers.flatMap { it.annotations }
    /**
     * A set, so order and duplicate names are ignored. Pins that do not decode to a POI are
     * dropped.
     */
    private fun pinNames() = pins.mapNotNull { PointOfInterestProcessor.getPoiFromSymbol(it)?.name }.toSet()
    /**
     * Reads from the same base URL the app is given, so expected values come from the data the app
     * loads.
     */
    private fun server(path: String) = URL(StartHost.parkApi.baseUrl + path).readText()

    private fun openMap() {
        AppRun.returningUser("ep-harbor")
        activity = AppRun.launchRouted()
        // The map shows the POIs the Guide has stored.
        AppRun.until(what = "guide") { "Gull Wing Coaster" in AppRun.screenTexts() }
        view<BottomNavigationView>(com.belmemex.mobile.R.id.bottomNavView).selectedItemId = R.id.destinationMap
        // Later steps read or tap pins, so openMap returns only once at least one is drawn.
        AppRun.until(what = "pins") { pins.isNotEmpty() }
    }

    private fun tapPin(name: String) {
        val pin = pins.first { PointOfInterestProcessor.getPoiFromSymbol(it)?.name == name }
        // The pin's coordinate is projected to screen pixels, and the tap lands 8 pixels above
        // that point.
        val at = mapView.mapboxMap.pixelForCoordinate(pin.point)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // Down and up share the time 0 and the same point, so the map sees a tap with no
            // movement.
            mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at.x.toFloat(), at.y.toFloat() - 8, 0))
        }
        // A clickable title ends in the chevron's character.
        AppRun.until(what = "callout of $name") { AppRun.texts(view<View>(R.id.poiCallout)).map(String::trim).contains(name) }
    }

    @Test
    fun mapTabShowsAPinForEachPoiOfThePark() {
        openMap()
        val pois = JSONArray(server("v1/park/ep-harbor/poi"))
        // The expected names are the "Name" of every entry the server lists for the park, so one
        // missing or extra pin keeps the wait going.
        AppRun.until(what = "all pins") { pinNames() == (0 until pois.length()).map { pois.getJSONObject(it).getString("Name") }.toSet() }
    }

    @Test
    fun aFilterChipLeavesOnlyThePinsOfItsType() {
        openMap()
        AppRun.click("Dining")
        // An exact set, so any pin of another type still on the map fails the wait.
        AppRun.until(what = "dining pins") { pinNames() == setOf("Galley Grill", "Pier Sweets") }
    }

    @Test
    fun searchFindsPartOfANameOrDescriptionClosestNameFirst() {
        openMap()
        view<SearchView>(R.id.poiSearchField).setQuery("pier", false)
        // The list order is checked: "Pier Sweets", whose name contains "pier", comes before "Meet
        // Captain Gale".
        AppRun.until(what = "results") { AppRun.texts(view<View>(R.id.resultList)) == listOf("Pier Sweets", "Meet Captain Gale") }
    }

    @Test
    fun aPinTapFillsTheCallout() {
        openMap()
        tapPin("Gull Wing Coaster")
        val callout = AppRun.texts(view<View>(R.id.poiCallout))
        // The callout's texts are given as the failure message.
        assertTrue(callout.toString(), callout.containsAll(listOf("Min. height 42\"", "Directions")))
        val title = view<TextView>(R.id.poiName).text as Spanned
        // The title must be a Spanned carrying exactly one ImageSpan.
        assertEquals(1, title.getSpans(0, title.length, ImageSpan::class.java).size)
    }

    @Test
    fun fivePinTapsReachTheMapThresholdOfTheFeedbackSurvey() {
        openMap()
        // The map fragment is a child of a top-level fragment. first throws if none is a
        // ParkMapFragment.
        val handler = (activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.first { it is ParkMapFragment } as ParkMapFragment).interactionHandler
        // Taps are counted, not distinct pins, so repeating two pins still makes five taps.
        listOf("Gull Wing Coaster", "Galley Grill", "Gull Wing Coaster", "Galley Grill", "Gull Wing Coaster").forEach(::tapPin)
        // The fifth asks the survey SDK for its intercepts (none pass here): one attempt.
        val attempts = InteractionHandler::class.java.getDeclaredField("attemptsToShowSurvey").apply { isAccessible = true }
        AppRun.until(what = "survey attempt") { attempts.getInt(handler) == 1 }
    }

    @Test
    fun directionsGiveARouteInsideTheParkAndAnErrorOutsideIt() {
        // Granted before openMap, so the location component is already enabled when the map opens.
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        openMap()
        assertTrue(mapView.location.enabled)
        tapPin("Galley Grill")
        AppRun.deviceAt(40.1025, -74.9)
        AppRun.click("Directions")
        // until returns the route once the route source carries a LineString geometry.
        val route = AppRun.until(what = "route") {
            (mapView.mapboxMap.getStyle()?.getSource("com.belmemex.maps.routeSource") as? GeoJsonSource)?.geometry as? LineString
        }
        // The route must end within 1e-4 degrees of the expected longitude.
        assertEquals(-74.9041, route.coordinates().last().longitude(), 1e-4)
        assertEquals("Galley Grill", view<NavigationHeaderView>(R.id.directionsHeader).title)

        // The first route is ended before the second request is made from outside the park.
        view<View>(R.id.end_route_cta).performClick()
        AppRun.deviceAt(40.2, -74.8)
        AppRun.click("Directions")
        AppRun.until(what = "not-in-park message") { activity.getString(R.string.map_directions_error_not_in_park) in AppRun.screenTexts() }
    }

    @Test
    fun calloutOpensThePoiDetailWithTheServersWaitTime() {
        openMap()
        tapPin("Gull Wing Coaster")
        view<View>(R.id.poiCallout).performClick()
        val wait = JSONObject(server("v1/park/ep-harbor/availability/hp-gull-coaster")).getJSONObject("WaitTimes")
        // A non-empty "Status" is shown as it is; otherwise minutes are shown, for example Minutes
        // 25 as "25 min".
        val shown = wait.optString("Status").ifEmpty { "${wait.getInt("Minutes")} min" }
        // Searched among all texts under the closed label's parent.
        AppRun.until(what = "wait time $shown") { shown in AppRun.texts(view<View>(R.id.closedLabel).parent as View) }
    }
}

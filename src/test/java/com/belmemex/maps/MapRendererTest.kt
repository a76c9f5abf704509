/*
 * Checks MapRenderer against a real annotation manager under Robolectric. After displayPins, the
 * manager must hold one pin per POI, in list order, each decodable back to its POI. Selecting the
 * third pin must leave the count at three, with only that pin's icon name ending in "_SELECTED".
 */
package com.belmemex.maps

import android.app.Application
import com.belmemex.maps.MapTestData.pois
import com.belmemex.maps.poi.helper.MapRenderer
import com.belmemex.maps.poi.helper.PointOfInterestProcessor
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.annotations
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Pins on the map (stand-in renderer): one per POI, and a selected pin drawn once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapRendererTest {

    @Test
    fun `pins stand for the POIs, and a selected pin is drawn once`() {
        val context = RuntimeEnvironment.getApplication()
        val mapView = MapView(context).apply { layout(0, 0, 1000, 1000) }
        // Icons are added to the style in its load callback, before any pin is drawn.
        mapView.mapboxMap.loadStyle("style") { PointOfInterestProcessor.addIconIdentitiesToStyle(it, context.resources, context.theme) }
        val manager = mapView.annotations.createPointAnnotationManager()

        MapRenderer.displayPins(manager, pois)
        // Ids are compared as an ordered list, so a missing, extra or reordered pin fails. A pin
        // that does not decode to a POI shows up as null.
        assertEquals(pois.map { it.id }, manager.annotations.map { PointOfInterestProcessor.getPoiFromSymbol(it)?.id })

        // Index 2 holds "p3", "Shark Reef Splash".
        MapRenderer.selectPin(manager, manager.annotations[2])
        // Selection must restyle the chosen pin in place rather than add a pin beside it.
        assertEquals(3, manager.annotations.size)
        assertEquals(listOf("p3"), manager.annotations.filter { it.iconImage!!.endsWith("_SELECTED") }
            .map { PointOfInterestProcessor.getPoiFromSymbol(it)?.id })
    }
}

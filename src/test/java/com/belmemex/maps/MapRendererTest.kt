package com.belmemex.maps

import android.app.Application
import android.view.MotionEvent
import com.belmemex.maps.MapTestData.pois
import com.belmemex.maps.poi.helper.MapRenderer
import com.belmemex.maps.poi.helper.PointOfInterestProcessor
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.annotations
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Pins on the map (stand-in renderer): one per POI, selection, and a tap on a pin. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapRendererTest {

    @Test
    fun `pins stand for the POIs, a selected pin is drawn once and a tap gives its POI`() {
        val context = RuntimeEnvironment.getApplication()
        val mapView = MapView(context).apply { layout(0, 0, 1000, 1000) }
        mapView.mapboxMap.loadStyle("style") { PointOfInterestProcessor.addIconIdentitiesToStyle(it, context.resources, context.theme) }
        val manager = mapView.annotations.createPointAnnotationManager()
        var tapped: PointOfInterest? = null
        MapRenderer.setUpAnnotationManager(manager) { tapped = PointOfInterestProcessor.getPoiFromSymbol(it); true }

        MapRenderer.displayPins(manager, pois)
        assertEquals(pois.map { it.id }, manager.annotations.map { PointOfInterestProcessor.getPoiFromSymbol(it)?.id })

        MapRenderer.selectPin(manager, manager.annotations[2])
        assertEquals(3, manager.annotations.size)
        assertEquals(listOf("p3"), manager.annotations.filter { it.iconImage!!.endsWith("_SELECTED") }
            .map { PointOfInterestProcessor.getPoiFromSymbol(it)?.id })

        mapView.mapboxMap.setCamera(CameraOptions.Builder().center(pois[1].coordinate.toPoint()).zoom(18.0).build())
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 500f, 490f, 0))
        }
        assertEquals("p2", tapped?.id)
    }
}

/*
 * Creates and maintains Mapbox point annotations for points of interest. Each annotation stores
 * its whole PointOfInterest as JSON from one shared Gson, and getPoiFromSymbol reads it back. Its
 * icon image is a string key, "ICON_" plus the type, with "_SELECTED" appended when selected.
 * These keys only resolve to images once addIconIdentitiesToStyle has added bitmaps under both
 * variants to the style. Selecting a pin swaps the key suffix and rebuilds every annotation so the
 * selected one is created first. Deselecting only swaps the key.
 */
package com.belmemex.maps.poi.helper

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import androidx.core.content.res.ResourcesCompat
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.belmemex.maps.R
import com.belmemex.maps.toPoint
import com.belmemex.mobile.core.util.GsonLocalDateSerializer
import com.belmemex.mobile.core.util.GsonLocalDateTimeSerializer
import com.belmemex.mobile.core.util.GsonLocalTimeSerializer
import com.belmemex.mobile.core.util.GsonTimeZoneSerializer
import com.belmemex.mobile.core.util.PointOfInterestAssetSet
import com.belmemex.mobile.core.util.extensions.addShadow
import com.belmemex.mobile.core.util.extensions.toBitmap
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.util.PointOfInterestType
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.TimeZone

object PointOfInterestProcessor {
    private const val PIN_PREFIX = "ICON_"
    private const val PIN_KEY_SELECTED_QUALIFIER = "_SELECTED"
    /**
     * Adapters for TimeZone and java.time types let PointOfInterest pass through annotation data,
     * and the same instance both encodes and decodes it.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(TimeZone::class.java, GsonTimeZoneSerializer())
        .registerTypeAdapter(LocalDateTime::class.java, GsonLocalDateTimeSerializer())
        .registerTypeAdapter(LocalDate::class.java, GsonLocalDateSerializer())
        .registerTypeAdapter(LocalTime::class.java, GsonLocalTimeSerializer())
        .create()

    /**
     * Built once when the object initialises; types with no icon from the asset set fall back to
     * ic_star.
     */
    private val iconList: List<Pair<PointOfInterestType, Int>> =
        PointOfInterestType.values().map {
            val iconToUse = PointOfInterestAssetSet.iconFor(it) ?: R.drawable.ic_star
            it to iconToUse
        }

    fun isUsingSelectedIcon(imageName: String): Boolean {
        // A substring test, so the qualifier anywhere in the name counts as selected.
        return imageName.contains(PIN_KEY_SELECTED_QUALIFIER)
    }

    fun unselectIcon(imageName: String?): String {
        // Strips every occurrence of the qualifier; a null name gives an empty string.
        return imageName?.replace(PIN_KEY_SELECTED_QUALIFIER, "") ?: ""
    }

    fun createPointOfInterestAnnotation(
        annotationManager: PointAnnotationManager,
        pointOfInterest: PointOfInterest,
        selected: Boolean = false
    ): PointAnnotation {
        val jsonData = gson.toJsonTree(pointOfInterest)
        // May be the subtype rather than the main type; see selectTypeToUseForIcon.
        val typeToUse = selectTypeToUseForIcon(pointOfInterest)
        val options = PointAnnotationOptions()
            .withPoint(pointOfInterest.coordinate.toPoint())
            .withIconImage(iconKeyForType(typeToUse, selected))
            .withIconSize(1.0)
            .withIconAnchor(IconAnchor.BOTTOM)
            .withData(jsonData)
            .withSymbolSortKey(10.0)

        return annotationManager.create(options)
    }

    fun updatePointOfInterestAnnotationSelected(annotationManager: PointAnnotationManager?, annotation: PointAnnotation, selected: Boolean) {
        // The type is derived again from the POI decoded from the annotation's own data.
        annotation.iconImage = iconKeyForType(selectTypeToUseForIcon(getPoiFromSymbol(annotation)), selected)
        annotationManager?.update(annotation)
        // Only a selection rebuilds the pins; a deselection stops after the single update above.
        if (selected && annotationManager != null) {
            // Rebuild all pins so the selected one is created first, with the rest unselected
            val annotationCopies = annotationManager.annotations.toList()
            annotationManager.delete(annotationCopies)
            getPoiFromSymbol(annotation)?.let {
                // The selected pin is created before all others; the loop below skips its original.
                createPointOfInterestAnnotation(annotationManager, it, selected)
            }
            annotationCopies.filter { it.id != annotation.id }.forEach {
                // Each other pin is recreated from its stored values with the selected qualifier
                // stripped, so only one pin ends up selected.
                val options = PointAnnotationOptions()
                    .withPoint(it.point)
                    .withIconImage(unselectIcon(it.iconImage))
                    .withIconSize(it.iconSize ?: 0.0)
                    .withIconAnchor(IconAnchor.BOTTOM)
                    .withData(it.data ?: JsonObject())
                    .withSymbolSortKey(10.0)
                annotationManager.create(options)
            }
        }
    }

    fun updatePointOfInterestAnnotationData(
        annotationManager: PointAnnotationManager?,
        pointOfInterest: PointOfInterest,
        annotation: PointAnnotation
    ): Unit? {
        // Only the data is replaced; the icon key is left unchanged even if the type changes.
        annotation.data = gson.toJsonTree(pointOfInterest)
        // Null when there is no manager to update.
        return annotationManager?.update(annotation)
    }

    // Prefer the subtype's icon when it has one, otherwise fall back to the main type
    private fun selectTypeToUseForIcon(poi: PointOfInterest?): PointOfInterestType? {
        // A null POI yields a null type. The subtype is used only when its asset set is not
        // UNKNOWN and has an icon resource.
        return poi?.let {
            val assetSet = PointOfInterestAssetSet.forType(it.subtype)
            val typeToUse = if (assetSet != PointOfInterestAssetSet.UNKNOWN && assetSet.iconRes != null) {
                it.subtype
            } else {
                it.type
            }
            typeToUse
        }
    }

    private fun iconKeyForType(type: PointOfInterestType?, selected: Boolean = false): String {
        // For a type T, this gives "ICON_T_SELECTED" when selected and "ICON_T" otherwise.
        return if (selected) {
            PIN_PREFIX + "${type}$PIN_KEY_SELECTED_QUALIFIER"
        } else {
            PIN_PREFIX + "$type"
        }
    }

    fun getPoiFromSymbol(annotation: PointAnnotation): PointOfInterest? {
        // Null when the annotation carries no data.
        return annotation.data?.let {
            gson.fromJson(it, PointOfInterest::class.java)
        }
    }

    fun addIconIdentitiesToStyle(style: Style?, resources: Resources, theme: Resources.Theme?) {
        // Every type in iconList gets two bitmaps, and both receive the same shadow.
        val blurRadius = resources.getDimension(R.dimen.map_poi_shadow_blur)
        val shadowColor = resources.getColor(R.color.map_poi_shadow_color, theme)
        iconList.forEach {
            val type = it.first
            // The selected variant has a white icon over the pin's own untinted colors.
            var srcIcon = ResourcesCompat.getDrawable(resources, it.second, theme)?.also {
                it.setTint(Color.WHITE)
            }
            var pin = (ResourcesCompat.getDrawable(resources, R.drawable.ic_map_poi_pin, theme) as? LayerDrawable)?.let {
                it.setDrawableByLayerId(R.id.icon, srcIcon)
                it.findDrawableByLayerId(R.id.pin).setTintList(null)
                it
            }
            pin?.let {
                val bitmap = it.toBitmap()
                val compositeBitmap = bitmap?.addShadow(blurRadius, shadowColor)
                val iconKey = iconKeyForType(type, true)
                // With a null style, nothing is registered.
                compositeBitmap?.let { style?.addImage(iconKey, it, false) }
            }

            // The same drawables are retinted in place, so the selected bitmap must already be
            // rendered above. The unselected variant has a primary-colored icon on a white pin.
            srcIcon = srcIcon?.also { it.setTint(resources.getColor(R.color.colorPrimary, theme)) }
            pin = pin?.let {
                it.setDrawableByLayerId(R.id.icon, srcIcon)
                it.findDrawableByLayerId(R.id.pin).setTint(Color.WHITE)
                it
            }
            pin?.let {
                val bitmap = it.toBitmap()
                val compositeBitmap = bitmap?.addShadow(blurRadius, shadowColor)
                val iconKey = iconKeyForType(type, false)
                compositeBitmap?.let { bitmap -> style?.addImage(iconKey, bitmap, false) }
            }
        }
    }

    fun deselectAllPins(annotationManager: PointAnnotationManager?): Unit? {
        // Null when there is no manager. Passing selected = false only updates each pin, so the
        // annotation list is not rebuilt while it is being iterated.
        return annotationManager?.annotations?.forEach {
            if (isUsingSelectedIcon(it.iconImage ?: "")) {
                updatePointOfInterestAnnotationSelected(annotationManager, it, selected = false)
            }
        }
    }
}

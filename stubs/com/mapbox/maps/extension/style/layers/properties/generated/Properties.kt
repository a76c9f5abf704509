// Stand-in for Mapbox's generated layer property values
// (com.mapbox.maps.extension.style.layers.properties.generated; the SDK is not served).
package com.mapbox.maps.extension.style.layers.properties.generated

/**
 * Only five anchors here; the SDK also has the four corner anchors.
 */
enum class IconAnchor(val value: String) { CENTER("center"), TOP("top"), BOTTOM("bottom"), LEFT("left"), RIGHT("right") }

enum class IconRotationAlignment(val value: String) { MAP("map"), VIEWPORT("viewport"), AUTO("auto") }

enum class LineCap(val value: String) { BUTT("butt"), ROUND("round"), SQUARE("square") }

enum class LineJoin(val value: String) { BEVEL("bevel"), ROUND("round"), MITER("miter") }

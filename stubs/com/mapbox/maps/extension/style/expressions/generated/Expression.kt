// Stand-in for Mapbox's style expressions (com.mapbox.maps.extension.style.expressions.generated;
// the SDK is not served): only the colour literal the app uses.
package com.mapbox.maps.extension.style.expressions.generated

data class Expression(val operator: String, val arguments: List<Any>) {
    companion object {
        /** A colour from an ARGB int, as the expression ["rgba", r, g, b, a]. */
        @JvmStatic
        fun color(color: Int) = Expression(
            "rgba",
            listOf((color shr 16) and 0xFF, (color shr 8) and 0xFF, color and 0xFF, ((color ushr 24) and 0xFF) / 255.0)
        )
    }
}

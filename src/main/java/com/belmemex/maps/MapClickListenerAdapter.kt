/*
 * Lets a Kotlin lambda serve as a Mapbox click listener, with equality taken from the lambda.
 */
package com.belmemex.maps

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class MapClickListenerAdapter(
    private val function: (Point) -> Boolean
) : OnMapClickListener, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any listener that also exposes a function delegate is equal to this one when both wrap the
     * same lambda.
     */
    override fun equals(other: Any?): Boolean =
        if (other is OnMapClickListener && other is FunctionAdapter) functionDelegate == other.functionDelegate else false

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onMapClick(point: Point) = function.invoke(point)
}

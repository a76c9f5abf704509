/*
 * Pairs one route's path geometry with its distance as a float.
 */
package com.belmemex.mobile.remote.model.directions

data class RouteResponse(val geometry: GeometryResponse, val distance: Float) {
}

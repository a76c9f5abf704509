/*
 * Carries a route's path as a list of coordinate number lists.
 */
package com.belmemex.mobile.remote.model.directions

data class GeometryResponse(val coordinates: List<List<Float>>)

/*
 * Runtime exception whose message names the park id that returned null.
 */
package com.belmemex.maps

internal class ParkDetailsNullException(
    parkId: String
) : RuntimeException("Received null from GetParkDetails when fetching: $parkId")

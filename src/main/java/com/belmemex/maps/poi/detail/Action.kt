/*
 * Requests that the point of interest detail screen sends into its view model's stream.
 */
package com.belmemex.maps.poi.detail

sealed class Action {
    data class GetAvailability(val id: String) : Action()
    data class FetchPoiDetails(val id: String) : Action()
    data object FetchUpdatedWaitTime : Action()
    data object GetFeatureUser : Action()
}

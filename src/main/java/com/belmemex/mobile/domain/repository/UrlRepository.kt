package com.belmemex.mobile.domain.repository

import com.belmemex.mobile.domain.model.park.PointOfInterest

/**
 * A repository which returns urls related to pois.
 */
interface UrlRepository {

    /**
     * Return the Mobile Friendly Optimized URL.
     */
    fun getMFOUrl(pointOfInterest: PointOfInterest): String
}

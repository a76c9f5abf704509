/*
 * Contract that delivers a list of AvailabilityIndex entries asynchronously as a single Single
 * result.
 */
package com.belmemex.mobile.domain.repository.v2.availability

import io.reactivex.rxjava3.core.Single

interface AvailabilityRepositoryV2 {
    fun getParkAvailabilityForNextThirtyDays(): Single<List<AvailabilityIndex>>
}

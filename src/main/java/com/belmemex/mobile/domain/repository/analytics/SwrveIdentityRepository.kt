/*
 * Contract for an identify step whose outcome is reported only as a Completable finishing or
 * failing.
 */
package com.belmemex.mobile.domain.repository.analytics

import io.reactivex.rxjava3.core.Completable

interface SwrveIdentityRepository {
    fun identify(refreshProfileId: Boolean): Completable
}

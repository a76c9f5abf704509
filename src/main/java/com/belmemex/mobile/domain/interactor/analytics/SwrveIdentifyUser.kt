/*
 * Identifies the current user through the identity repository, returning a Completable that
 * performs the work when subscribed.
 */
package com.belmemex.mobile.domain.interactor.analytics

import com.belmemex.mobile.domain.interactor.CompletableUseCase
import com.belmemex.mobile.domain.repository.analytics.SwrveIdentityRepository

import io.reactivex.rxjava3.core.Completable

import javax.inject.Inject

/**
 * A use case to identify a user with Swrve
 *
 */
class SwrveIdentifyUser @Inject constructor(
    private val swrveIdentityRepository: SwrveIdentityRepository
) : CompletableUseCase<SwrveIdentifyUser.Params>() {

    override fun execute(params: Params): Completable =
        swrveIdentityRepository.identify(params.refreshProfileId)

    /**
     * Convenience overload that wraps the flag in Params so callers skip building it.
     */
    operator fun invoke(refreshProfileId: Boolean): Completable = execute(Params(refreshProfileId))

    /**
     * refreshProfileId is passed unchanged to the repository's identify call.
     */
    data class Params(val refreshProfileId: Boolean)
}
